/*
 * Carries a QR code image URL together with that code's identifier.
 */
package fm.qingting.bean

import java.io.Serializable

class QrCodeBean : Serializable {
    var qrcode_url: String? = null
    var code_id: String? = null
}
