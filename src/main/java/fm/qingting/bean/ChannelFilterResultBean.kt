/*
 * Groups main filters, extra filter groups and sort orders, each nullable.
 */
package fm.qingting.bean

class ChannelFilterResultBean {
     var main_filter: List<FilterBean>? = null
     var more_filter: List<MoreFilterBean>? = null
     var order: List<OrderBean>? = null
}
