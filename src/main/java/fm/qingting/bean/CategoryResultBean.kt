/*
 * Holds three nullable lists of category items, one for each section of a result.
 */
package fm.qingting.bean

@Deprecated(message = ">20180416")
class CategoryResultBean {
    var recommends: List<CategoryItemBean>? = null//推荐
    var lives: List<CategoryItemBean>? = null//直播
    var categories: List<CategoryItemBean>? = null
}
