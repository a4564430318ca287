/*
 * Moves LogBean and BeaconBean batches between the app and LogProvider through the app context's
 * ContentResolver, turning each bean into a blob in a "data" column on the way in and back into a
 * bean on the way out. Logs use the "temp_data" path and beacons the "logs" path, both built by
 * makeUri. Fetches put the row limit in the URI, removals pass the ids as the selection, and
 * checkState reads the provider's row count.
 */
package fm.qingting.log

import android.content.ContentResolver
import android.content.ContentValues
import android.text.TextUtils
import fm.qingting.common.android.ContextUtil
import fm.qingting.common.exception.throwInDebugMode
import fm.qingting.common.io.SerializationUtil
import java.util.Collections
import java.util.LinkedList

class LogDB {

    /**
     * An empty list returns before any provider call; otherwise the whole batch goes to the
     * provider in one bulkInsert.
     */
    fun storeLog(list: List<LogBean>) {
        if (list.isEmpty()) {
            return
        }

        val values = list.map {
            val value = ContentValues()
            value.put("data", SerializationUtil.toBlob(it))
            value
        }.toTypedArray()
        contentResolver().bulkInsert(makeUri("temp_data", null), values)
    }

    fun storeBeacon(list: List<BeaconBean>) {
        if (list.isEmpty()) {
            return
        }

        val values = list.map {
            val value = ContentValues()
            value.put("data", SerializationUtil.toBlob(it))
            value
        }.toTypedArray()
        contentResolver().bulkInsert(makeUri("logs", null), values)
    }

    /**
     * Reads column 0 of each row, the only column the provider's cursor has, and rebuilds a
     * LogBean from its blob; a num of 0 asks for every row. Any failure goes to throwInDebugMode,
     * and the beans read before it are still returned.
     */
    fun fetchLog(num: Int): List<LogBean> {
        val result = LinkedList<LogBean>()
        try {
            val cursor = contentResolver().query(makeUri("temp_data", num.toString()), null, null, null, null)
            cursor?.use {
                while (it.moveToNext()) {
                    val bean = SerializationUtil.toParcelable(it.getBlob(0), LogBean::class.java)
                    result.add(bean)
                }
            }
        } catch (e: Throwable) {
            throwInDebugMode(e)
        }
        return result
    }

    fun fetchBeacon(num: Int): List<BeaconBean> {
        val result = LinkedList<BeaconBean>()
        try {
            val cursor = contentResolver().query(makeUri("logs", num.toString()), null, null, null, null)
            cursor?.use {
                while (it.moveToNext()) {
                    val bean = SerializationUtil.toParcelable(it.getBlob(0), BeaconBean::class.java)
                    result.add(bean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun removeLog(ids: List<Long>) {
        if (ids.isEmpty()) {
            return
        }
        // The provider reads the selection as comma-separated ids
        val selection = TextUtils.join(",", ids)
        contentResolver().delete(makeUri("temp_data", null), selection, null)
    }

    fun removeBeacon(ids: List<Long>) {
        if (ids.isEmpty()) {
            return
        }
        val selection = TextUtils.join(",", ids)
        contentResolver().delete(makeUri("logs", null), selection, null)
    }

    /**
     * Whenever the count cursor has a row, the result is an ErrorState named TooManyLog with that
     * count as text under totalCount, so 250 rows give "250"; a null or empty cursor gives null.
     */
    fun checkState(): ErrorState? {
        val cursor = contentResolver().query(makeUri(CHECK_STATE_PATH), null, null, null, null)
        cursor?.use {
            if (it.moveToNext()) {
                val count = it.getInt(0)
                return ErrorState(
                    "TooManyLog",
                    Collections.singletonMap("totalCount", count.toString())
                )
            }
        }
        return null
    }

    private fun contentResolver(): ContentResolver = ContextUtil.getAppContext().contentResolver
}
