/*
 * Declares Retrofit endpoints that load the navigation bar and recommendation pages (hot, category
 * and VIP sections) as RxJava Observables wrapped in Payload. Default arguments fill in the
 * platform string and a device id from Utils.androidId on the app context, so callers usually pass
 * only page identifiers.
 */
package fm.qingting.api

import fm.qingting.app.App
import fm.qingting.bean.CatPageBean
import fm.qingting.bean.CategoryItemBeanV4
import fm.qingting.bean.HotPageBean
import fm.qingting.bean.RecpageBeanV5
import fm.qingting.util.Payload
import fm.qingting.util.Utils

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RecpageApiService {
    @GET("/v5/navbar")
    fun navbar(): Observable<Payload<List<CategoryItemBeanV4>>>

    /**
     * Older hot page shape: returns a single HotPageBean, where hotpageV5 returns a list of
     * RecpageBeanV5 sections.
     */
    @GET("/v3/hotpage")
    fun hotpage(
        @Query("phonetype") phonetype: String = "Android",
        @Query("deviceId") deviceId: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<HotPageBean>>

    @GET("/v2/catpage/category/{categoryId}")
    fun catpage(
        @Path("categoryId") categoryId: Int = 3617,
        @Query("phonetype") phonetype: String = "Android",
        @Query("deviceId") deviceId: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<CatPageBean>>

    @GET("/v5/hotpage")
    fun hotpageV5(
        @Query("phonetype") phonetype: String = "Android",
        @Query("deviceId") deviceId: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<List<RecpageBeanV5>>>

    /**
     * categoryId has no default and must be given, while section starts at 0 when omitted.
     */
    @GET("/v5/catpage/{categoryId}/section/{section}")
    fun catpageV5(
        @Path("categoryId") categoryId: Int,
        @Path("section") section: Int = 0,
        @Query("phonetype") phonetype: String = "Android",
        @Query("deviceId") deviceId: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<List<RecpageBeanV5>>>

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root; sex is left out of the query when null.
     */
    @GET("v5/vippage/section/{sectionId}")
    fun vipPageV5(
        @Path("sectionId") sectionId: Int = 0,
        @Query("sex") sex: String? = null,
        @Query("deviceId") deviceId: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<List<RecpageBeanV5>>>
}
