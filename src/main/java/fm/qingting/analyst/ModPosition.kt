package fm.qingting.analyst

import java.io.Serializable

/**
 * Where an exit happened: the name of the button.
 */
class ModPosition : Serializable {
    /**
     * Null until set; it is serialized by field name, so renaming it changes the stored form.
     */
    var name: String? = null
}
