package fm.qingting.log

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object DefaultFunctions {
    /**
     * The upload protocol's encryptor: the content's UTF-8 bytes, RC4-encrypted with the key.
     */
    fun getDefaultLogEncrytor(key: ByteArray): (String, String) -> LogBean = { type, content ->
        val cipher = Cipher.getInstance("RC4")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "RC4"))
        LogBean().also {
            it.type = type
            it.content = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
        }
    }
}
