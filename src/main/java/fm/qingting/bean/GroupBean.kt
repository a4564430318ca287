/*
 * Extends FilterBean with a nullable list of GroupItemBean attributes.
 */
package fm.qingting.bean

class GroupBean : FilterBean(){
     var attrs: List<GroupItemBean>? = null
}
