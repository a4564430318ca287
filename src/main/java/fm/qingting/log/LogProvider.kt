/*
 * Serves the log and beacon tables of a Room database to LogDB as a ContentProvider, matching each
 * URI to the log, beacon or count code. Rows cross the boundary as serialized blobs in a single
 * "data" column. Inserts turn blobs back into beans for the DAOs, queries turn DAO results into
 * blob rows of a MatrixCursor, and deletes rebuild id-only beans from a comma-separated selection.
 * The database is opened on first use and kept afterwards.
 */
package fm.qingting.log

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import fm.qingting.common.exception.throwInDebugMode
import fm.qingting.common.io.SerializationUtil

class LogProvider : ContentProvider() {
    private var databaseCache: LogDatabase? = null
    /**
     * Creates the database with createDatabase on the first call and returns the cached one after
     * that.
     */
    private fun getDatabase(): LogDatabase {
        var db = databaseCache
        if (db != null) {
            return db
        }
        db = createDatabase(context!!)
        databaseCache = db
        return db
    }

    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    override fun onCreate(): Boolean {
        // The authority is built the same way as in makeUri, so LogDB's URIs match. The bare table
        // path and the path with a numeric id map to the same code.
        val authority = context!!.packageName + AUTH_SUFFIX
        uriMatcher.addURI(authority, "temp_data", CODE_LOG)
        uriMatcher.addURI(authority, "temp_data/#", CODE_LOG)
        uriMatcher.addURI(authority, "logs", CODE_BEACON)
        uriMatcher.addURI(authority, "logs/#", CODE_BEACON)
        uriMatcher.addURI(authority, CHECK_STATE_PATH, CODE_CHECK_STATE)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        when (uriMatcher.match(uri)) {
            CODE_LOG -> {
                val dao = getDatabase().logDao()
                // An id of 0 means no limit
                val size: Int = ContentUris.parseId(uri).toInt()
                // A URI ending in temp_data/50 gives size 50 and up to 50 beans from dao.query,
                // while temp_data/0 returns every row.
                val beans = if (size == 0)
                    dao.queryAll()
                else
                    dao.query(size)
                // The cursor has one "data" column holding each bean as a blob, which is why LogDB
                // reads column 0.
                val cursor = MatrixCursor(arrayOf("data"), beans.size)
                for (bean in beans) {
                    val data = SerializationUtil.toBlob(bean)
                    cursor.addRow(arrayOf<Any>(data))
                }
                return cursor
            }
            CODE_BEACON -> {
                val dao = getDatabase().beaconDao()
                val size: Int = ContentUris.parseId(uri).toInt()
                val beans = if (size == 0)
                    dao.queryAll()
                else
                    dao.query(size)
                val cursor = MatrixCursor(arrayOf("data"), beans.size)
                for (bean in beans) {
                    val data = SerializationUtil.toBlob(bean)
                    cursor.addRow(arrayOf<Any>(data))
                }
                return cursor
            }
            CODE_CHECK_STATE -> {
                // Returns Room's count cursor directly; its single column is the row count LogDB
                // reads.
                return getDatabase().logDao().checkState()
            }
        }
        // Reached only when no branch returned. throwUnknownUriException returns Nothing, so no
        // return value is needed here.
        throwUnknownUriException(uri)
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Unlike bulkInsert, the result is null instead of a row URI or count.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        assert(values != null)
        when (uriMatcher.match(uri)) {
            CODE_LOG -> {
                val dao = getDatabase().logDao()
                val bean = SerializationUtil.toParcelable(values!!.getAsByteArray("data"), LogBean::class.java)
                dao.insert(bean)
            }
            CODE_BEACON -> {
                val dao = getDatabase().beaconDao()
                val bean = SerializationUtil.toParcelable(values!!.getAsByteArray("data"), BeaconBean::class.java)
                dao.insert(bean)
            }
            else -> throwUnknownUriException(uri)
        }
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        when (uriMatcher.match(uri)) {
            CODE_LOG -> {
                // The selection is the id list LogDB joins with commas. For example, "3,7,9" gives
                // three beans carrying only their ids, which Room's @Delete matches by primary
                // key.
                val ids = selection!!.split(",")
                val beans = ArrayList<LogBean>()
                ids.forEach {
                    try {
                        val bean = LogBean()
                        bean.id = it.toLong()
                        beans.add(bean)
                    } catch (e: Exception) {
                        // A token that is not a Long goes to throwInDebugMode and, if that
                        // returns, is left out.
                        throwInDebugMode("Wrong selection $selection", e)
                    }
                }
                getDatabase().logDao().delete(beans)
                // The count is the number of parsed ids, not the number of rows the DAO removed.
                return beans.size
            }
            CODE_BEACON -> {
                val ids = selection!!.split(",")
                val beans = ArrayList<BeaconBean>()
                ids.forEach {
                    try {
                        val bean = BeaconBean()
                        bean.id = it.toLong()
                        beans.add(bean)
                    } catch (e: Exception) {
                        throwInDebugMode("Wrong selection $selection", e)
                    }
                }
                getDatabase().beaconDao().delete(beans)
                return beans.size
            }
            else -> throwUnknownUriException(uri)
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        // Stored beans are only inserted, read and deleted here; any update call fails.
        throw UnsupportedOperationException()
    }

    override fun bulkInsert(uri: Uri, values: Array<out ContentValues>): Int {
        val code = uriMatcher.match(uri)
        when (code) {
            CODE_LOG -> {
                val beans = ArrayList<LogBean>(values.size)
                for (value in values) {
                    val bean = SerializationUtil.toParcelable(value.getAsByteArray("data"), LogBean::class.java)
                    beans.add(bean)
                }
                // Returns how many row ids Room reports for the batch.
                return getDatabase().logDao().insert(beans).size
            }
            CODE_BEACON -> {
                val beans = ArrayList<BeaconBean>(values.size)
                for (value in values) {
                    val bean = SerializationUtil.toParcelable(value.getAsByteArray("data"), BeaconBean::class.java)
                    beans.add(bean)
                }
                return getDatabase().beaconDao().insert(beans).size
            }
        }
        throwUnknownUriException(uri)
    }

    private fun throwUnknownUriException(uri: Uri): Nothing {
        throw IllegalArgumentException("Unknown uri $uri")
    }
}
