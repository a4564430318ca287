/*
 * Plain, non-serializable category item with id, title, type, image URL and a current flag.
 */
package fm.qingting.bean

class CategoryItemBeanV4 {

    var categoryId: Int? = null
    var title: String? = null
    var type: String? = null
    var imgUrl: String? = null

    var current: Boolean? = null
}
