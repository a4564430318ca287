/*
 * Room entity storing the inherited AlbumBean fields in the favourite table.
 */
package fm.qingting.bean

import android.arch.persistence.room.Entity

@Entity(tableName = "favourite")
class FavouriteBean:AlbumBean() {
}
