/*
 * Declares the payment HTTP endpoints as a Retrofit service. Each method maps to one call whose
 * response arrives as an RxJava Observable of a Payload-wrapped bean. Most methods use Kotlin
 * default arguments to append the stored user's qingting_id and access_token, the Android id as
 * device_id, and phonetype=android. Purchases go through orders and then through payments or
 * trades, which take an order_id. Balance top-ups go through funds. Single trades and fund records
 * are then fetched by id. The payments and trades endpoints each have a form-encoded overload and
 * a JSON overload.
 */
package fm.qingting.api

import fm.qingting.app.App
import fm.qingting.bean.CodeExchangeBean
import fm.qingting.bean.PaymentAccountBean
import fm.qingting.bean.PaymentChargeDetailBean
import fm.qingting.bean.PaymentOrderBean
import fm.qingting.bean.PaymentPrePayResult
import fm.qingting.bean.PaymentPricePage
import fm.qingting.bean.PaymentProgramPage
import fm.qingting.bean.PaymentQTCoinPage
import fm.qingting.bean.PaymentResult
import fm.qingting.bean.PaymentTicketBean
import fm.qingting.bean.PaymentTradeDetailBean
import fm.qingting.util.Payload
import fm.qingting.util.Store
import fm.qingting.util.Utils
import fm.qingting.viewmodel.PaymentVendor
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The default arguments are evaluated on the caller's side at each call, so every request reads
 * the current user from Store at that moment. A caller that passes its own values skips the store
 * entirely. When no user is stored, user_id and access_token are null, and Retrofit leaves null
 * query parameters out. vip, however, puts user_id in the path, and Retrofit rejects a null path
 * value, so vip needs a stored user. exchangeCode sends only the code and a phonetype form field.
 * listTicket sends user_id, and sends type only when it is non-null.
 */
interface PaymentApiService {

    //获得余额（青听币，优惠券等）
    @GET("/api/v1/account")
    fun account(@Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
                @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
                @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
                @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentAccountBean>>

    //获得VIP积分信息
    @GET("/api/v1/vips/{user_id}")
    fun vip(@Path("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
            @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
            @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
            @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentAccountBean>>

    //获取市场价格信息
    @FormUrlEncoded
    @POST("/api/v1/prices/channels/{channle_id}/programs")
    fun getPaymentPorgramPage(@Path("channle_id") channle_id: String,
                              @Field("item") item: String,
                              @Field("start_program") start_program: Int,
                              @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
                              @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
                              @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
                              @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentProgramPage>>

    //获取青听币充值项
    @GET("/api/v1/coin_items")
    fun listCoins(@Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
                  @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
                  @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
                  @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentQTCoinPage>>

    //兑换礼品码
    @FormUrlEncoded
    @POST("/api/v1/use_code/{code}/exchange")
    fun exchangeCode(@Path("code") code: String,
                     @Field("phonetype") phonetype: String = "android"): Observable<Payload<CodeExchangeBean>>

    //查询优惠券
    @GET("/api/v1/tickets")
    fun listTicket(@Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
                   @Query("type") type: String? = null): Observable<Payload<List<PaymentTicketBean>>>

    //查询实际价格
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/v1/prices")
    fun getRealPrice(@Body body: RequestBody,
                     @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
                     @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
                     @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
                     @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentPricePage>>

    //创建订单
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/v1/orders")
    fun makeOrder(@Body body: RequestBody,
                  @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
                  @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
                  @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
                  @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentOrderBean>>

    //购买余额
    //创建充值订单
    @FormUrlEncoded
    @POST("/api/v1/funds")
    fun makeCharge(@Field("amount") amount: Float,
                   @Field("vendor") vendor: String = PaymentVendor.weixin_native.name,
                   @Field("source") source: String? = App.appCtx.appChannel,
                   @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
                   @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
                   @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
                   @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentPrePayResult>>

    //购买匹配订单
    @FormUrlEncoded
    @POST("/api/v1/payments")
    fun makePayment(@Field("order_id") order_id: String,
                    @Field("tickets_code") tickets_code: String? = null,
                    @Field("vendor") vendor: String = PaymentVendor.mix.name,
                    @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
                    @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
                    @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
                    @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentResult>>

    /**
     * JSON overload of the form-encoded makePayment above, posting to the same path. Kotlin picks
     * this one when the first argument is a RequestBody rather than an order_id String. The caller
     * must serialize the payment fields into the body itself, because this method adds only the
     * JSON headers and the four query parameters. Unlike the form variant, it adds no mix vendor
     * and no tickets_code. Whatever the body holds is all that is sent besides the query string.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/v1/payments")
    fun makePayment(@Body body: RequestBody,
                    @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
                    @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
                    @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
                    @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentResult>>

    //预支付
    @FormUrlEncoded
    @POST("/api/v1/trades")
    fun prepay(@Field("order_id") order_id: String,
               @Field("tickets_code") tickets_code: String? = null,
               @Field("vendor") vendor: String = PaymentVendor.weixin_native.name,
               @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
               @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
               @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
               @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentPrePayResult>>


    /**
     * JSON counterpart of the form-encoded prepay, also posting to trades and returning the same
     * PaymentPrePayResult type as makeCharge. The weixin_native vendor default of the form variant
     * does not apply here. The vendor, the order_id and any ticket codes are sent only if the
     * caller put them in the body. As with getRealPrice and makeOrder, the explicit Content-Type
     * and Accept headers mark the request and the expected response as JSON.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/v1/trades")
    fun prepay(@Body body: RequestBody,
               @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
               @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
               @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
               @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentPrePayResult>>

    //查询交易明细
    @GET("/api/v1/trades/{trade_id}")
    fun getTradeDetail(@Path("trade_id") trade_id: String,
                       @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
                       @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
                       @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
                       @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentTradeDetailBean>>


    //查询充值明细
    @GET("/api/v1/funds/{trade_id}")
    fun getChargeDetail(@Path("trade_id") trade_id: String,
                        @Query("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
                        @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
                        @Query("device_id") device_id: String = Utils.androidId(App.appCtx),
                        @Query("phonetype") phonetype: String = "android"): Observable<Payload<PaymentChargeDetailBean>>

}
