/*
 * Holds one program with its duration and its channel's ID, cover and title; only program_title
 * defaults to an empty string.
 */
package fm.qingting.bean

import java.io.Serializable

/**
 * 描述: 电台排行榜中节目信息
 */
class RankProgramBean : Serializable {
    var program_id: Int? = null
    var program_title: String = ""
    var duration: Int? = null
    var channel_id: Int? = null
    var channel_cover: String? = null
    var channel_title: String? = null

}
