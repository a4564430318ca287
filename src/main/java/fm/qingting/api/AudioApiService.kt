/*
 * Declares Retrofit endpoints for audio playback: fetching the source editions for one program of
 * a channel, fetching a list of ping URL entities, and posting a result back.
 */
package fm.qingting.api

import fm.qingting.bean.Editions
import fm.qingting.bean.PingUrlEntity
import fm.qingting.util.Payload
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * getSourceEditions sends every map entry as a query parameter. updatePKResult posts the caller's
 * RequestBody unchanged, and its response data is left untyped as Any.
 */
interface AudioApiService {

    /**
     * 获取音源
     */
    @GET("/v2/audiostream/{channelId}/{programId}")
    fun getSourceEditions(
            @Path("channelId") channelId: Int,
            @Path("programId") programId: Int,
            @QueryMap map: Map<String, String>
    ): Observable<Payload<Editions>>

    /**
     * 获取测速接口列表 /v2/mediacenter
     */
    @GET("/v2/mediacenter")
    fun getPKURL(): Observable<Payload<List<PingUrlEntity>>>

    /**
     * 更新PK结果
     */
    @POST("/v2/mediacenter/test")
    fun updatePKResult(@Body body: RequestBody): Observable<Payload<Any>>

}
