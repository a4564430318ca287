/*
 * Computes an HMAC-MD5 of a URL path under a caller-given key and returns it as hex text.
 */
package fm.qingting.app

import fm.qingting.common.digest.Digits

import java.security.GeneralSecurityException

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object EncryptHelper {
    fun urlPathHmacEncrypt(key: ByteArray, path: String): String {
        try {
            val secretKeySpec = SecretKeySpec(key, "HmacMD5")

            val mac = Mac.getInstance("HmacMD5")
            mac.init(secretKeySpec)

            // toByteArray encodes the path as UTF-8 by default.
            val result = mac.doFinal(path.toByteArray())

            return Digits.bytesToHex(result, false)
        } catch (e: GeneralSecurityException) {
            // Key or algorithm errors are rethrown unchecked, so callers need no try.
            throw RuntimeException(e)
        }

    }
}
