/*
 * Declares the Retrofit endpoints for the radio catalogue: channel filters, categories,
 * recommendation pages, banners, rankings, channel details, program lists and a user's subscribed
 * channels. Each method returns an RxJava Observable that wraps the parsed body in Payload or
 * PagePayload, and the caller subscribes to run the request. Relative paths resolve against the
 * Retrofit base URL, while several methods give a full URL to reach another host. Device id and
 * user fields default to values read from App.appCtx and Store each time a method is called
 * without them.
 */
package fm.qingting.app

import fm.qingting.util.Store

import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.bean.BannerBean
import fm.qingting.bean.CatPageBean
import fm.qingting.bean.CategoryItemBeanV4
import fm.qingting.bean.CategoryResultBean
import fm.qingting.bean.ChannelBean
import fm.qingting.bean.ChannelFilterResultBean
import fm.qingting.bean.GroupBean
import fm.qingting.bean.HotPageBean
import fm.qingting.bean.PagePayload
import fm.qingting.bean.Payload
import fm.qingting.bean.PurchaseListBean
import fm.qingting.bean.RankChannelBean
import fm.qingting.bean.RankProgramBean
import fm.qingting.util.Utils

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @GET("/capi/channel-filter/filters")
    fun channelFilter(@Query("category") category: Int): Observable<Payload<ChannelFilterResultBean>>

    @GET("/capi/channel-filter/channels")
    fun channels(@Query("category") category: Int, @Query("attrs") attrs: String, @Query("order") order: String = "bydefault", @Query("curpage") curpage: Int = 1): Observable<Payload<List<ChannelBean>>>

    @GET("/capi/v2/categories")
    fun categories(): Observable<Payload<CategoryResultBean>>

    /**
     * A full URL here overrides the base URL, so this request goes to the recpage host over plain
     * HTTP.
     */
    @GET("http://recpage.c.qingting.fm/v4/navbar")
    fun navbar(): Observable<Payload<List<CategoryItemBeanV4>>>

    /**
     * The default device id is computed by Utils.androidId on every call that omits it, not once
     * when the interface is created.
     */
    @GET("http://recpage.c.qingting.fm/v2/catpage/category/{categoryId}")
    fun catpage(@Path("categoryId") categoryId: Int = 3617, @Query("phonetype") phonetype: String = "Android", @Query("deviceId") deviceId: String = Utils.androidId(App.appCtx)): Observable<Payload<CatPageBean>>

    @GET("/capi/neo-recommend/banner")
    fun banner(): Observable<Payload<List<BannerBean>>>

    @GET("/capi/neo-recommend/attrs")
    fun mainGroup(): Observable<Payload<List<GroupBean>>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so the default call sends only
     * listType=channels.
     */
    @GET("/capi/poplist")
    fun rank(@Query("listType") listType: String = "channels", @Query("category_id") category_id: Int? = null): Observable<Payload<List<RankChannelBean>>>

    @GET("/capi/poplist")
    fun listRankProgram(@Query("listType") listType: String = "programs"): Observable<Payload<List<RankProgramBean>>>

    /**
     * The user id comes from the stored user at call time; with no stored user it is null and no
     * user_id parameter is sent.
     */
    @GET("/capi/channel/{channel_id}")
    fun album(@Path("channel_id") channel_id: Int, @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id): Observable<Payload<AlbumBean>>

    /**
     * This shares its path with listProgramById but selects a page with curpage, starting from
     * page 1 by default.
     */
    @GET("/capi/channel/{channel_id}/programs/{channel_version}")
    fun listProgram(@Path("channel_id") channel_id: Int, @Path("channel_version") channel_version: String, @Query("curpage") curpage: Int = 1, @Query("order") order: String = "asc"): Observable<PagePayload<AlbumProgramBean>>

    /**
     * This uses the same endpoint but passes program_id in place of curpage to choose where the
     * list is anchored.
     */
    @GET("/capi/channel/{channel_id}/programs/{channel_version}")
    fun listProgramById(@Path("channel_id") channel_id: Int, @Path("channel_version") channel_version: String, @Query("program_id") programId: Int = 1, @Query("order") order: String = "asc"): Observable<PagePayload<AlbumProgramBean>>

    @GET("https://recpage.c.qingting.fm/v3/hotpage")
    fun hotpage(@Query("phonetype") phonetype: String = "Android", @Query("deviceId") deviceId: String = Utils.androidId(App.appCtx)): Observable<Payload<HotPageBean>>

    /**
     * Both credentials come from the same stored user, so they are either both present or both
     * null and left out.
     */
    @GET("/capi/v2/subscribed-channels")
    fun listSubscribe(@Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id, @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token): Observable<Payload<PurchaseListBean>>
}
