/*
 * Describes one top-up option: its name, amount, price to pay and product ID, plus flags for
 * defaults, recommendation and selection.
 */
package fm.qingting.bean

import android.arch.persistence.room.Ignore
import java.io.Serializable

/**
 * 描述:充值所需bean
 */
class QTCoinBean : Serializable {

    @Ignore
    var isChecked = false   // 列表条目是否选中

    @Ignore
    var recommendPrice: Boolean = false // 是否为推荐充值价格

    var recommend: Boolean = false

    var default: Boolean = false    //默认选中充值项

    var name: String? = null    // 充值价格名称

    var amount = 0f  // 金额

    var actual_rmb = 0f // 需要充值金额

    var product_id: String? = null

}
