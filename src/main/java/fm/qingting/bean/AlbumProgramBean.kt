/*
 * Describes one program of an album. AlbumBean.canPlay reads its isfree flag and matches its id
 * against the user's paid program ids.
 */
package fm.qingting.bean

import android.arch.persistence.room.Ignore

import java.io.Serializable

class AlbumProgramBean :Serializable {
    var isfree: Boolean? = null
    var id: Int? = null
    var title: String? = null
    @Ignore
    var order: Int = 1
    var sequence: Int = 0
    var duration: Int? = null
    var playcount: String? = null
    var file_size: LongArray? = null
    var update_time: String? = null
}
