/*
 * Holds an album that Gson fills from JSON and Room stores as a row. @Ignore keeps nested objects
 * and lists out of the table, and @Embedded flattens thumbs and purchase into the album's own
 * columns. Whether a program may play is decided by canPlay. It passes through the companion check
 * to isFree, then the program's own flag, then the paid-status helpers that read user_relevance.
 */
package fm.qingting.bean

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class AlbumBean : Serializable {
    @Ignore
    var vip_entry: VipEntry? = null

    @PrimaryKey
    var id: Int? = null
    var title: String? = null
    var latest_program: String? = null
    var program_count: Int? = null
    var update_time: String? = null
    var playcount: String? = null
    var category_id: Int? = null
    var description: String? = null
    var finished: Int = 0
    var score: Int? = null

    @Embedded
    var thumbs: Thumb? = null

    var large_cover: String? = null
    @Ignore
    var podcasters: List<PodcasterBean>? = null
    @Ignore
    var user_relevance: UserRelevance? = null

    var free_duration: Long? = null
    @Ignore
    var redirect: Redirect? = null

    var estimate_program_count: Int? = null
    var channel_vip_sale: Boolean = false
    var novel_monthly_vip: Boolean = false

    @Ignore
    var v: String? = null

    /**
     * The purchase prefix goes on the names of the embedded purchase columns, so they cannot clash
     * with this table's own columns.
     */
    @Embedded(prefix = "purchase")
    var purchase: PurchaseBean? = null

    var view_type: Int? = null
    /**
     * True only when a purchase is present and its itemType equals 0. A null purchase makes the
     * comparison null == 0, which is false.
     */
    val isFree: Boolean
        get() = purchase?.itemType == 0

    class Thumb : Serializable {
        @SerializedName("200_thumb")
        var thumb_200: String? = null

        @SerializedName("400_thumb")
        var thumb_400: String? = null

        @SerializedName("800_thumb")
        var thumb_800: String? = null
    }

    class Redirect : Serializable {
        var url: String? = null
        var description: String? = null
    }

    class VipEntry : Serializable {
        var type: String? = null
        var description: String? = null
        var button_text: String? = null
        var url: String? = null
    }


    class UserRelevance : Serializable {
        /**
         * Defaults to unpaid, so isAlbumPaid stays false until the data sets the status to paid.
         */
        var sale_status: String = "unpaid"
        var vip: AlbumVipBean? = null
        var autobuy: Boolean = false
        var paid_program_ids: List<Int>? = null
    }

    fun canPlay(programBean: AlbumProgramBean): Boolean {
        return Companion.canPlay(this, programBean)
    }

    /**
     * The whole album counts as paid only when the status is paid and no per-program list narrows
     * it. For example, status paid with paid_program_ids [5] gives false, which leaves
     * isProgramPaid to match program 5 alone. A missing user_relevance also gives false.
     */
    fun isAlbumPaid(): Boolean {
        val saleStatus = user_relevance?.sale_status
        val paidProgramIds = user_relevance?.paid_program_ids
        val paid = (saleStatus == "paid") && (paidProgramIds == null || paidProgramIds.isEmpty())
        return paid
    }


    /**
     * A null id is never paid. Otherwise a fully paid album covers every program, and failing that
     * the id must appear in paid_program_ids; a null list gives false.
     */
    fun isProgramPaid(id: Int?): Boolean {
        id ?: return false
        if (isAlbumPaid()) return true
        val programIds = user_relevance?.paid_program_ids
        return (programIds?.contains(id)) ?: false
    }

    companion object {
        /**
         * Checks run from cheapest to costliest: first a free album, then a program whose isfree
         * is exactly true (null counts as not free), then the paid-status checks.
         */
        fun canPlay(albumBean: AlbumBean, programBean: AlbumProgramBean): Boolean {
            if (albumBean.isFree) return true
            if (programBean.isfree == true) return true
            return albumBean.isAlbumPaid() || albumBean.isProgramPaid(programBean.id)
        }
    }
}
