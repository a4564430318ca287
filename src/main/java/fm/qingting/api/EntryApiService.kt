/*
 * Declares two parameterless Retrofit GET calls, for personal and home page VIP status, each
 * returning an Observable Payload of PersonBean.
 */
package fm.qingting.api

import fm.qingting.bean.PersonBean
import fm.qingting.util.Payload
import io.reactivex.Observable
import retrofit2.http.GET

interface EntryApiService {

    /**
     * 个性VIP信息
     */
    @GET("/ott/v1/personal")
    fun vipStatus() : Observable<Payload<PersonBean>>

    /**
     * 首页VIP信息
     */
    @GET("/ott/v1/main")
    fun mainVipStatus() : Observable<Payload<PersonBean>>

}
