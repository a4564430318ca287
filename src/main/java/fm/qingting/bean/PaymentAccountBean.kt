package fm.qingting.bean

import java.io.Serializable

class PaymentAccountBean : Serializable {
    /**
     * user_id : 用户id
     * name : 用户名
     * balance : 余额
     * state : 状态
     * create_time : 起始时间
     * update_time : 更新时间
     */

     var user_id: String? = null
     var name: String? = null
     /**
      * balance is a Float that defaults to 0, so a missing balance reads as zero rather than null.
      */
     var balance: Float = 0.toFloat()
     var state: String? = null
     var create_time: String? = null
     var update_time: String? = null
}
