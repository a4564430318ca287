/*
 * Declares the main catalogue endpoints as a Retrofit interface. Each call returns an RxJava
 * Observable that wraps the response in Payload, or in PagePayload for the paged episode lists.
 * Every path begins with a slash, so Retrofit resolves it against the host root of the base URL
 * rather than appending it to any base path. User-scoped calls fill user_id and access_token from
 * the stored user by default. The VIP calls also send the Android device id and the fixed
 * phonetype android. The ott variants serve the same kinds of data under a /capi/ott prefix.
 */
package fm.qingting.api

import fm.qingting.app.App
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.bean.BannerBean
import fm.qingting.bean.ChannelBean
import fm.qingting.bean.ChannelFilterResultBean
import fm.qingting.bean.GroupBean
import fm.qingting.bean.PagePayload
import fm.qingting.bean.PurchaseListBean
import fm.qingting.bean.RankChannelBean
import fm.qingting.bean.RankProgramBean
import fm.qingting.bean.VipChargeBean
import fm.qingting.util.Payload
import fm.qingting.util.Store
import fm.qingting.util.Utils
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * 轮播图获取
     */
    @GET("/capi/neo-recommend/banner")
    @Deprecated(message = "")
    fun banner(): Observable<Payload<List<BannerBean>>>

    /**
     * 首页分组标题
     */
    @GET("/capi/neo-recommend/attrs")
    fun mainGroup(): Observable<Payload<List<GroupBean>>>

    /**
     * 排行榜_节目获取
     */
    @GET("/capi/poplist")
    @Deprecated(message = "")
    fun listRankProgram(@Query("listType") listType: String = "programs"): Observable<Payload<List<RankProgramBean>>>

    /**
     * 获取用户订阅专辑列表
     */
    @GET("/capi/v2/subscribed-channels")
    fun listSubscribe(
            @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
            @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token
    ): Observable<Payload<PurchaseListBean>>

    /**
     * 专辑筛选分类
     */
    @GET("/capi/channel-filter/filters")
    fun channelFilter(@Query("category") category: Int): Observable<Payload<ChannelFilterResultBean>>

    /**
     * 专辑栏目
     */
    @GET("/capi/channel-filter/channels")
    fun channels(@Query("category") category: Int, @Query("attrs") attrs: String,
                 @Query("order") order: String = "bydefault",
                 @Query("curpage") curpage: Int = 1): Observable<Payload<List<ChannelBean>>>

    /**
     * VIP会员信息
     */
    @GET("/capi/vip/charge")
    fun vipCharge(
            @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
            @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
            @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
            @Query("phonetype") phonetype: String = "android"
    ): Observable<Payload<VipChargeBean>>

    /**
     * VIP会员信息 for ott
     */
    @GET("/capi/ott/vip/charge")
    fun vipChargeOtt(
            @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
            @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
            @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
            @Query("phonetype") phonetype: String = "android"
    ): Observable<Payload<VipChargeBean>>

    /**
     * 专辑详情页
     */
    @GET("/capi/channel/{channel_id}")
    fun album(
            @Path("channel_id") channel_id: Int,
            @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id
    ): Observable<Payload<AlbumBean>>

    /**
     * 专辑详情页 for ott
     */
    @GET("/capi/ott/channel/{channel_id}")
    fun albumPage(
            @Path("channel_id") channel_id: Int,
            @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id
    ): Observable<Payload<AlbumBean>>

    /**
     * 专辑单集列表
     */
    @GET("/capi/channel/{channel_id}/programs/{channel_version}")
    fun listProgram(
            @Path("channel_id") channel_id: Int,
            @Path("channel_version") channel_version: String,
            @Query("curpage") curpage: Int = 1,
            @Query("order") order: String = "asc"
    ): Observable<PagePayload<AlbumProgramBean>>

    /**
     * 专辑单集列表 by program_id
     */
    @GET("/capi/channel/{channel_id}/programs/{channel_version}")
    fun listProgramById(
            @Path("channel_id") channel_id: Int,
            @Path("channel_version") channel_version: String,
            @Query("program_id") programId: Int = 1,
            @Query("order") order: String = "asc"
    ): Observable<PagePayload<AlbumProgramBean>>

    /**
     * 排行榜_“排行榜”分类
     */
    @GET("/capi/poplist")
    fun rank(@Query("listType") listType: String = "channels", @Query("category_id") category_id: Int? = null
    ): Observable<Payload<List<RankChannelBean>>>
}
