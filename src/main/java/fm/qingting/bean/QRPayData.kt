package fm.qingting.bean

/**
 * 描述: 支付流程生成二维码URL
 */
class QRPayData {

    /**
     * 应用ID
     */
    var appid: String? = null

    /**
     * 商户号
     */
    var mch_id: String? = null

    /**
     * 微信返回的随机字符串
     */
    var nonce_str: String? = null


    /**
     * 签名
     */
    var sign: String? = null

    /**
     * SUCCESS/FAIL
     */
    var return_code: String? = null

    /**
     * 预支付交易会话标识
     */
    var prepay_id: String? = null

    /**
     * SUCCESS/FAIL
     */
    var result_code: String? = null

    /**
     * code_url支付二维码链接
     */
    var code_url: String? = null

}
