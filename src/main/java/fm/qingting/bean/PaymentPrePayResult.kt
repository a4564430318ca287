/*
 * Extends PaymentResult with a vendor, a description and QR prepay data.
 */
package fm.qingting.bean

/**
 * 微信/支付宝客户端支付
 */

class PaymentPrePayResult : PaymentResult() {
    var vendor: String? = null//: 微信的支付方式（wxpay/alipay）
    var description: String? = null
    var prepay_data: QRPayData? = null
}
