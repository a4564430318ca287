package fm.qingting.bean

class PageData<T> {

    /**
     * total : 总数
     * curpage : 当前页码
     * pagesize : 页大小
     * programs : 列表
     */
    var total: Int = 0
    /**
     * Defaults to page 1 with 30 items when the source omits these values.
     */
    var curpage = 1
    var pagesize = 30
    var programs: List<T>? = null
}
