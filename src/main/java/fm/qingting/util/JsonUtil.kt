/*
 * Holds one shared Gson built with default settings, and toJson serializes any object through it.
 */
package fm.qingting.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class JsonUtil {
    companion object {
        val GSON: Gson = GsonBuilder().create()

        @JvmStatic
        fun toJson(o: Any): String {
            return GSON.toJson(o)
        }
    }
}
