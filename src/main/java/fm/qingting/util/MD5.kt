package fm.qingting.util

import fm.qingting.common.digest.Digits
import java.security.MessageDigest

object MD5 {
    /**
     * MD5 of the text's UTF-8 bytes as 32 hex digits, lower case unless lowerCase is false.
     */
    @JvmStatic
    @JvmOverloads
    fun md5String(text: String, lowerCase: Boolean = true): String {
        // UTF-8 is fixed, so the digest does not depend on the default charset. The 16 bytes
        // become 32 hex digits.
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return Digits.bytesToHex(digest, lowerCase)
    }
}
