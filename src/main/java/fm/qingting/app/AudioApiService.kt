/*
 * Declares Retrofit calls for audio playback. One call fetches the stream editions of a program,
 * one fetches the ping URL list and one posts a test result back as a raw request body.
 */
package fm.qingting.app

import fm.qingting.bean.Editions
import fm.qingting.bean.Payload
import fm.qingting.bean.PingUrlEntity

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AudioApiService {
    /**
     * Each entry of the map is added to the URL as its own query parameter.
     */
    @GET("/v2/audiostream/{channelId}/{programId}")
    fun getSourceEditions(@Path("channelId") channelId: Int, @Path("programId") programId: Int, @QueryMap map: Map<String, String>): Observable<Payload<Editions>>

    @GET("/v2/mediacenter")
    fun getPKURL(): Observable<Payload<List<PingUrlEntity>>>

    @POST("/v2/mediacenter/test")
    fun updatePKResult(@Body body: RequestBody): Observable<Payload<Any>>
}
