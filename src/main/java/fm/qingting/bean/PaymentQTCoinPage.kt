/*
 * Serializable wrapper around a nullable list of QTCoinBean charge items.
 */
package fm.qingting.bean

import java.io.Serializable

class PaymentQTCoinPage: Serializable {
    var coin_items: List<QTCoinBean>? = null//事先定义好的几个充值选项
}
