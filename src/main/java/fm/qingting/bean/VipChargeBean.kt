/*
 * Serializable holder that groups a payment account, a user and a Vip record. Vip carries the
 * membership state and a list of VipItem offers.
 */
package fm.qingting.bean

import android.arch.persistence.room.Ignore

import java.io.Serializable

import kotlin.text.equals

class VipChargeBean : Serializable {
    var account: PaymentAccountBean? = null
    var user: UserBean? = null
    var vip: Vip? = null

    class Vip : Serializable {
        var state: String? = null
        var benefit: Float = 0.toFloat()
        var expire_time: String? = null
        var auto_charge: Boolean = false
        var desc: String? = null
        var items: List<VipItem>? = null

        /**
         * Null when state is null; otherwise true only for "active" in any letter case, so
         * "ACTIVE" also counts.
         */
        val isVip: Boolean?
            get() = state?.equals("active", ignoreCase = true)
    }

    class VipItem : Serializable {
        var id: String? = null
        var product_id: String? = null
        var name: String? = null
        var fee: Float = 0.toFloat()
        var original_fee: Float = 0.toFloat()
        var recommend: String? = null
        var benefit: Boolean = false
        var desc: String? = null
        var autorenew: Boolean = false
        var disabled: Boolean = false
        var duration: String? = null

        @Ignore
        var isChecked: Boolean = false
    }
}
