/*
 * Keeps the signed-in user and a popup day list in XmlDb as JSON, using one shared Gson. The
 * single companion instance caches the user after the first read. getUser, setUser and clearUser
 * lock on that instance so the cache and the stored copy change together.
 */
package fm.qingting.util

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import fm.qingting.bean.UserBean
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedList

class Store private constructor() {

    private var _user: UserBean? = null

    class SizeList<E> : LinkedList<E>() {
        @JvmName("sizeOf")
        fun getSize(): Int {
            return super.size
        }

        override val size: Int
            get() = getSize()

        override fun removeAt(index: Int): E {
            return super.removeAt(index)
        }

        fun distinct() {

        }
    }

    fun getUser(ctx: Context): UserBean? {
        synchronized(this) run@{
            try {
                // A cached user skips storage; while the cache is null, each call reads storage
                // again.
                if (_user != null) return _user
                val db = XmlDb.open(ctx)
                val strJson = db.get(UserBean::class.java.simpleName, "")
                if (!TextUtils.isEmpty(strJson)) {
                    _user = GSON.fromJson(strJson, UserBean::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return _user
        }
    }

    fun checkLogin(ctx: Context): Boolean {
        val user = getUser(ctx)
        // Only null is rejected, so empty credential strings still count as logged in.
        return user != null && user.qingting_id != null && user.access_token != null && user.refresh_token != null
    }

    // Allows the VIP popup at most once per day and on at most five days in total.
    fun checkPopVipMain(ctx: Context): Boolean {
        try {
            val popList = HashSet<String>()
            val strJson = XmlDb.open(ctx).get("pop.vip.main", "")
            if (!TextUtils.isEmpty(strJson)) {
                val savedDays = GSON.fromJson(strJson, Array<String>::class.java)
                popList.addAll(Arrays.asList(*savedDays))
            }
            Trace.d("checkPopVipMain", "strJson:$strJson")
            val day = Fmt.FMT_DAY.format(System.currentTimeMillis())
            // The limit is checked before today's date, so with five stored days even a new day
            // returns false, and nothing is saved.
            if (popList.size >= 5) return false
            if (popList.contains(day)) return false
            popList.add(day)

            XmlDb.open(ctx).set("pop.vip.main", GSON.toJson(popList.toTypedArray()))

            Trace.d("checkPopVipMain", "popList:$popList")
        } catch (e: Exception) {
            // Any read, parse or write failure suppresses the popup.
            return false
        }

        return true
    }

    fun setUser(ctx: Context, user: UserBean) {
        synchronized(this) {
            _user = user
            XmlDb.open(ctx).set(UserBean::class.java.simpleName, GSON.toJson(user))
        }
    }

    fun clearUser(ctx: Context) {
        synchronized(this) {
            _user = null
            // Writes an empty JSON object instead of removing the key; because it is non-empty,
            // getUser parses it.
            XmlDb.open(ctx).set(UserBean::class.java.simpleName, "{}")
        }
    }

    companion object {
        internal val GSON = Gson()
        val store = Store()
    }
}
