package fm.qingting.bean

/**
 * A module with row and col counts; each count is null when the source does not provide it.
 */
class HotPageTypeBean {
     var type: String? = null
     var row: Int? = null
     var col: Int? = null
     var data: HotPageTypeItemBean? = null
}
