package fm.qingting.bean

class RecpageTypeItemData  {

    var imgUrl: String? = null

    var title: String? = null

    /**
     * Defaults to true, so an item counts as free unless the response says otherwise.
     */
    var free = true //false 需要vip 否则免费

    var badge: BadgeData? = null    //标签： 图片标识，若有标识则显示

    var recWords: String? = null    // 推荐语

    var playCnt: String? = null

    var programCnt: Int? = null

    var score: Int? = null

    var link: LinkData? = null

    /**
     * Holds one of the listed letter codes; it is null when no tag applies.
     */
    var vip: String? = null //v(音质) c(付费) e(独播) d(动听)

    var urlScheme: String? = null
}
