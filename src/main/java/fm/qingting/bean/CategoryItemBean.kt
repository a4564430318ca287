/*
 * A category entry built on FilterBean, with type, url, image and nested child items.
 */
package fm.qingting.bean

@Deprecated(message = ">20180416")
open class CategoryItemBean : FilterBean() {
    var type: String? = null
    var url: String? = null
    var img: String? = null
    var items: List<CategoryChildItemBean>? = null
}
