/*
 * Adds a QR code status string to the user fields, meant to be compared against the string
 * constants in the companion object.
 */
package fm.qingting.bean

class QrStatusBean : UserBean() {
    var qrcode_status: String? = null

    companion object {
        const val init = "init"
        const val scan = "scan"//已扫描二维码，等待授权
        const val authorize = "authorize"//用户已同意授权，将用户信息返回
        const val deny = "deny"//用户已拒绝授权
        const val expire = "expire"//二维码已失效
    }
}
