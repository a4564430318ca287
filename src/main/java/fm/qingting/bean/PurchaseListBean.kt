/*
 * Holds a list of channels together with recommended albums; both lists start as null.
 */
package fm.qingting.bean

import java.io.Serializable

/**
 * 描述: 带购买列表，
 */
class PurchaseListBean : Serializable {
    var list: List<ChannelBean>? = null
    var recommends:List<AlbumBean>?=null
}
