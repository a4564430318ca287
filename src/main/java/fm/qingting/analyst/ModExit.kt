/*
 * Exit details that default to type "click" with an empty position.
 */
package fm.qingting.analyst

import java.io.Serializable

class ModExit : Serializable {
    var type: String = "click"
    var pos: ModPosition = ModPosition()
}
