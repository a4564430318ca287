/*
 * A serializable holder for exit details, created with a default ModExit.
 */
package fm.qingting.analyst

import java.io.Serializable

class ModEventInfo : Serializable {
    var exit: ModExit = ModExit()
}
