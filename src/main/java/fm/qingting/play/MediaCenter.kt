/*
 * Measures round-trip times to a server-supplied list of URLs, reports them back, and fetches
 * signed playback URLs for a program. pingCdn pulls the list through QtService and probes each
 * entry with getRTTByUrl on a background thread. It folds the measurements into one JSON object
 * keyed by host and uploads that object in the same chain. getPlayUrl signs a timestamped request
 * path and maps the edition response to its URL list on the main thread.
 */
package fm.qingting.play

import android.os.Build
import android.text.TextUtils

import fm.qingting.app.App
import fm.qingting.app.EncryptHelper
import fm.qingting.app.QtService
import fm.qingting.bean.PingResult
import fm.qingting.util.Trace

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

object MediaCenter {

    /**
     * The subscription is not kept, and any failure anywhere in the chain is only logged.
     */
    fun pingCdn() {
        QtService.apiAudio(App.appCtx)
                .getPKURL()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .flatMap {
                    val jsonResult = JSONObject()
                    // A null data list yields an empty JSON object, which is still uploaded.
                    it.data?.forEach {
                        var result: PingResult? = null
                        // Entries with no url, or whose probe returns null, are left out of the
                        // report.
                        if (it.url != null) {
                            result = getRTTByUrl(it.url!!)
                        }

                        if (result != null) {
                            val jsonObject = JSONObject()
                            jsonObject.put("time", result.time)
                            jsonObject.put("response", result.response)
                            jsonObject.put("remote_ip", result.ip)
                            jsonObject.put("status", result.status)
                            // Keyed by host, so a later entry with the same host replaces an
                            // earlier one.
                            jsonResult.put(it.host, jsonObject)
                        }
                    }
                    // The upload observable becomes the result of the chain, so its errors reach
                    // the error handler below.
                    QtService.apiAudio(App.appCtx)
                            .updatePKResult(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonResult.toString()))
                }.subscribe({
                }, {
                    Trace.e(javaClass.simpleName, "", it)
                })


    }

    /**
     * Times one GET request and returns null on any exception, on a non-HTTP connection, on a
     * status other than 200, or on a declared length of 64 or more; otherwise it fills status, ip,
     * time and the body text.
     */
    internal fun getRTTByUrl(resUrl: String): PingResult? {
        try {
            val res = PingResult()
            val url = URL(resUrl)
            // The DNS lookup runs before beginTime is taken, so resolution time is not part of the
            // measured time.
            res.ip = InetAddress.getByName(url.host).hostAddress
            val conn = url.openConnection() as? HttpURLConnection ?: return null
            val beginTime = System.currentTimeMillis()
            // endTime keeps this initial value when the summed read count never equals
            // contentLength, and time is then computed from it.
            var endTime = Integer.MAX_VALUE.toLong()

            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.requestMethod = "GET"
            conn.doInput = true
            conn.connect()
            res.status = conn.responseCode

            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                val contentLength = conn.contentLength
                val inputStream = conn.inputStream
                if (contentLength < 64) {
                    // Each read fills the buffer from index 0 again, and bytes past the last read
                    // stay zero.
                    val contentChunk = ByteArray(64)
                    var readLen = inputStream.read(contentChunk)
                    var counter = 0
                    while (readLen != -1) {
                        counter += readLen
                        // Stops as soon as the total bytes read equals the declared length, e.g. a
                        // length of 20 read as 12 then 8 stops after the second read.
                        if (counter == contentLength) {
                            // StandardCharsets exists only from API 19, so older devices look up
                            // the same charset by name.
                            val response = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                String(contentChunk, StandardCharsets.UTF_8)
                            } else {
                                String(contentChunk, Charset.forName("UTF-8"))
                            }
                            if (!TextUtils.isEmpty(response)) {
                                // Strips the zero padding that the 64-byte buffer adds, e.g. a
                                // 5-byte body decodes as 5 characters followed by 59 NULs.
                                res.response = response.replace("\u0000", "")
                            }
                            endTime = System.currentTimeMillis()
                            break
                        }
                        readLen = inputStream.read(contentChunk)
                    }
                    inputStream.close()

                    conn.disconnect()
                    // The time is in milliseconds, from just before connect to the read that
                    // completed the body.
                    res.time = endTime - beginTime
                    return res
                }
            }
            return null
        } catch (e: Exception) {
            return null
        }

    }

    /**
     * Emits the urls of the last edition in the response, or null when data is null, and delivers
     * the result on the main thread.
     */
    fun getPlayUrl(channelId: Int, programId: Int): Observable<List<String>?> {
        return Observable.just(programId).flatMap {
            // The same timestamp goes into both the query map and the signed path, so the two stay
            // consistent.
            val time = System.currentTimeMillis().toString()
            val query = hashMapOf<String, String>()
            query["t"] = time
            query["type"] = "play"
            // The signed string must list t and type in this order with the values that are sent
            // in the query.
            val sign = EncryptHelper.urlPathHmacEncrypt("HMAC_KEY_PLACEHOLDER".toByteArray(), "/v2/audiostream/$channelId/$programId?t=$time&type=play")
            query["sign"] = sign

            QtService.apiAudio(App.appCtx)
                    .getSourceEditions(channelId, programId, query)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .map {
                        it.data?.editions?.get(it.data!!.editions.size - 1)?.urls
                    }
        }
    }
}
