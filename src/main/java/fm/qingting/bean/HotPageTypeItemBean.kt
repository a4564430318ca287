package fm.qingting.bean

/**
 * A titled group of items, where urlScheme and data stay null when missing.
 */
class HotPageTypeItemBean {
     var title: String? = null
     var urlScheme: String? = null
     var data: List<HotPageDataBean>? = null
}
