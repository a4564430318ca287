package fm.qingting.util

import fm.qingting.common.digest.Digits
import fm.qingting.log.DefaultFunctions
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The encodings the requests and the log upload rest on.
 */
class DigestTest {

    @Test
    fun hexFormsFollowCaseAndSeparator() {
        val bytes = byteArrayOf(0x0A, 0xBC.toByte(), 0xFF.toByte())
        assertEquals("0a:bc:ff", Digits.bytesToHex(bytes, true, ":"))
        assertEquals("0ABCFF", Digits.bytesToHex(bytes, false))
    }

    @Test
    fun md5IsLowerHexAsTheSignHeaderAndSaltSendIt() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5String("abc", true))
        assertEquals(MD5.md5String("abc", true), MD5.md5String("abc"))
    }

    @Test
    fun logEncryptorIsRc4OfTheContent() {
        val bean = DefaultFunctions.getDefaultLogEncrytor("Secret".toByteArray()).invoke("PlayNode", "Attack at dawn")
        assertEquals("PlayNode", bean.type)
        assertEquals("45a01f645fc35b383552544b9bf5", Digits.bytesToHex(bean.content, true))
    }
}
