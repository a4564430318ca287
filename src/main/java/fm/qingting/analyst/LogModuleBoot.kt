/*
 * Configures the shared LogModule and supplies its upload path: init builds a LogConfig whose
 * committer POSTs each LogBean's content over HTTP. Each request carries the device id, a
 * millisecond timestamp and an HMAC-MD5 over the content plus that timestamp as headers, with a
 * flag telling whether the bean's type is in a fixed set. When no url is given, the host and path
 * are assembled at runtime from hex fragments. Errors the module reports become an ErrorState JSON
 * record sent back through the same module.
 */
package fm.qingting.analyst

import android.content.Context
import fm.qingting.app.App
import fm.qingting.app.R
import fm.qingting.app.getTAG
import fm.qingting.common.digest.Digits
import fm.qingting.common.exception.throwInDebugMode
import fm.qingting.log.DefaultFunctions
import fm.qingting.log.LogBean
import fm.qingting.log.LogConfig
import fm.qingting.log.LogModule
import fm.qingting.util.DeviceInfo
import fm.qingting.util.Trace
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.io.use
import org.json.JSONObject

/**
 * 启动日志模块，并提供upload支持
 */
object LogModuleBoot {
    val TAG = getTAG(LogModuleBoot::class)

    //原文必须为ascii
    private const val TEST_KEY = "YOUR_LOG_KEY"

    private const val TEST_USERAGENT = "Android-QingtingFM QT-ANDROID-OTT/1.0.6.63 fm.qingting.tvradio"

    /**
     * logModule支持外部自定义commiter和encryptor，简易样例如下
     */
    fun init(context: Context) {
        // The same key bytes feed both the encryptor and the committer's HMAC, so both must be
        // built from this one array.
        val key = TEST_KEY.toByteArray()
        val userAgent = "$TEST_USERAGENT ${System.getProperty("http.agent")}"
        // The interval works out to max(60, 10) * 1000 = 60000 ms.
        LogModule.init(LogConfig(
            interval = Math.max(60L, 10L) * 1000,
            encryptor = DefaultFunctions.getDefaultLogEncrytor(key),
            committer = getDefaultCommitter(key, { DeviceInfo.getUniqueId() }, userAgent),
            errorHandler = {
                JSONObject()
                    .put("#T", System.currentTimeMillis())
                    .put("#D", DeviceInfo.getUniqueId())
                    .put("#A", App.appCtx.appVersion)
                    .put("type", it.type)
                    .put("extraInfo", it.extraInfo?.let { JSONObject(it) })
                    .apply {
                        // The record goes back through LogModule itself, so a failure here passes
                        // through the same handler again.
                        LogModule.sendAggressively("ErrorState", toString())
                    }
            }))
    }

    /**
     * 使用33-126之间的16个字符用做加密
     *  log 原文如果不是Ascii，需要预先转成utf-8,否则无法保证服务器端解码是正确的
     */
    private fun getKey(context: Context): ByteArray {
        // Reads the resource from offset 444 and keeps the first 16 bytes in 33..126. For example,
        // bytes 10, 65, 200, 66 yield 'A', 'B'. If the stream is short, the remaining slots stay
        // zero.
        return context.resources.openRawResource(R.raw.ic_splash_logo_for_ali).use { inputStream ->
            ByteArray(16).apply output@{
                val skip = inputStream.skip(444)
                if (skip < 444)
                    return@output
                var index = 0
                while (index < 16) {
                    val b = inputStream.read()
                    if (b < 0)
                        return@output
                    if (b in 33..126)
                        set(index++, b.toByte())
                }
            }
        }
    }

    fun getDefaultCommitter(key: ByteArray, deviceIdSupplier: () -> String, userAgent: String = "", url: String? = null): (LogBean) -> Boolean {
        // The bean types that get header value "2" in commit; they are decoded once per committer,
        // not per upload.
        val logTypes = arrayOf(convertHexToString("506c61794e6f6465"), convertHexToString("50616765436861696e"), convertHexToString("4261736963496e666f"),
                convertHexToString("537570707265737365644372617368"), convertHexToString("436c617373496e6974"), convertHexToString("32"))
        val random = Random()
        // The device id is fetched on every upload, and a null url means each upload picks a fresh
        // random endpoint.
        return { logBean ->
            (url ?: randomUrl(random)).apply { Trace.d("qtLog", "url:$this") }.run {
                commit(key, this, deviceIdSupplier(), logBean, userAgent, logTypes)
            }
        }
    }

    /**
     * Returns true when the server answers 200, and false on any IOException such as a timeout or
     * refused connection.
     */
    internal fun commit(key: ByteArray, url: String, deviceId: String, logBean: LogBean, userAgent: String, logTypes: Array<String>): Boolean {
        // The same timestamp string is signed and sent in X-QT-sec3, so the two stay consistent.
        val timeStamp = System.currentTimeMillis().toString()
        return try {
            val signature = logHmacEncrypt(key, logBean.content, timeStamp)
            val httpURLConnection = URL(url).openConnection() as HttpURLConnection
            httpURLConnection.apply {
                connectTimeout = 5000
                readTimeout = 10000
                requestMethod = "POST"
                if (userAgent.isNotEmpty())
                    setRequestProperty("User-Agent", userAgent)
                setRequestProperty("X-QT-sec1", deviceId)
                setRequestProperty("X-QT-sec2", signature)
                setRequestProperty("X-QT-sec3", timeStamp)
                // Value "2" when the bean's type is listed in logTypes, otherwise "1".
                setRequestProperty("X-QT-sec4", if (logTypes.contains(logBean.type)) "2" else "1")
            }.outputStream.write(logBean.content)
            // Reading responseCode sends the request and waits for the reply, up to the 10 s read
            // timeout.
            httpURLConnection.responseCode == 200
        } catch (e: IOException) {
            false
        } catch (e: Exception) {
            throwInDebugMode(e)
            return true
        }
    }

    /**
     * 随机组合上传地址
     */
    internal fun randomUrl(random: Random): String {
        // Scheme, then one of 5 host prefixes, then a shared domain suffix.
        val uri = convertHexToString("687474703a2f2f") + convertHexToString(arrayOf(
            "726563",
            "70726f66696c65",
            "6361636865",
            "6c697374",
            "616274657374")[random.nextInt(5)]) + convertHexToString("2e7a2e71696e6774696e672e666d")
        // One of 3 path prefixes plus a number in 0..999, giving 15 host and path pairings times
        // 1000 suffixes.
        val path = convertHexToString(arrayOf("2f63617465676f72792f",
            "2f70726f6772616d2f",
            "2f6368616e6e656c2f")[random.nextInt(3)]) + random.nextInt(1000).toString()
        return uri + path
    }

    /**
     * Each pair of hex digits becomes one char: "4142" gives "AB". A trailing odd digit is
     * dropped, so "414" gives "A". Non-hex pairs throw NumberFormatException.
     */
    internal fun convertHexToString(hex: String): String {
        val sb = StringBuilder()
        var i = 0
        while (i < hex.length - 1) {
            val output = hex.substring(i, i + 2)
            val decimal = Integer.parseInt(output, 16)
            sb.append(decimal.toChar())
            i += 2
        }
        return sb.toString()
    }

    internal fun logHmacEncrypt(key: ByteArray, rc4Encrypted: ByteArray, timeStamp: String): String {
        val secretKeySpec = SecretKeySpec(key, "HmacMD5")
        return Mac.getInstance("HmacMD5").apply {
            init(secretKeySpec)
        }.run {
            // The signed input is the content bytes followed by the timestamp bytes. The copy
            // length uses timeStamp.length, which matches the byte count because the timestamp
            // holds only ASCII digits.
            val logBytes = ByteArray(rc4Encrypted.size + timeStamp.length)
            System.arraycopy(rc4Encrypted, 0, logBytes, 0, rc4Encrypted.size)
            System.arraycopy(timeStamp.toByteArray(), 0, logBytes, rc4Encrypted.size, timeStamp.length)
            Digits.bytesToHex(doFinal(logBytes), true)
        }
    }

}
