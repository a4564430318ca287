/*
 * Accepts exactly 11 digits starting with 1; null yields false.
 */
package fm.qingting.util

import java.util.regex.Pattern

object VerifyUtil {
    fun isMobile(text: String?): Boolean {
        return if (text != null) Pattern.matches("^1\\d{10}$", text) else false
    }
}
