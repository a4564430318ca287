/*
 * Wraps the app's default SharedPreferences with index operators, so values are read as db[key]
 * and written as db[key] = value. Each set commits synchronously and returns whether the write
 * succeeded. Each get returns the supplied default, or false for the one-argument Boolean form,
 * when the key is absent. open keeps one shared instance, built from the context passed on the
 * first call.
 */
package fm.qingting.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class XmlDb(ctx: Context) {

    private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx)

    operator fun set(key: String, `val`: String): Boolean {
        return pref.edit().putString(key, `val`).commit()
    }

    operator fun set(key: String, `val`: Boolean): Boolean {
        return pref.edit().putBoolean(key, `val`).commit()
    }

    operator fun get(key: String): Boolean {
        return pref.getBoolean(key, false)
    }

    operator fun get(key: String, `val`: Boolean): Boolean {
        return pref.getBoolean(key, `val`)
    }

    operator fun get(key: String, defValue: String): String {
        // The !! relies on getString returning the non-null default when the key is missing.
        return pref.getString(key, defValue)!!
    }

    operator fun set(key: String, `val`: Long): Boolean {
        return pref.edit().putLong(key, `val`).commit()
    }

    operator fun get(key: String, defValue: Long): Long {
        return pref.getLong(key, defValue)
    }

    companion object {

        private var sPrefs: XmlDb? = null

        fun open(ctx: Context): XmlDb {
            if (sPrefs == null) {
                sPrefs = XmlDb(ctx)
            }
            return sPrefs!!
        }

    }

}
