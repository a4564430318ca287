/*
 * Checks that the default log encryptor, built with a fixed key, leaves the log type unchanged and
 * turns the content into exactly the expected bytes, compared as hex.
 */
package fm.qingting.util

import fm.qingting.common.digest.Digits
import fm.qingting.log.DefaultFunctions
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The encoding the log upload rests on.
 */
class DigestTest {

    @Test
    fun logEncryptorIsRc4OfTheContent() {
        val bean = DefaultFunctions.getDefaultLogEncrytor("Secret".toByteArray()).invoke("PlayNode", "Attack at dawn")
        assertEquals("PlayNode", bean.type)
        assertEquals("45a01f645fc35b383552544b9bf5", Digits.bytesToHex(bean.content, true))
    }
}
