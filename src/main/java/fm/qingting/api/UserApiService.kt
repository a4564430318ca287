/*
 * Declares Retrofit endpoints for account work: login by password or verify code, token refresh,
 * profile, registration, password reset, SMS codes, listen history, favourite channels and QR-code
 * login polling. Each method returns an RxJava Observable of a Payload. The login, token, profile,
 * registration, SMS and reset calls default their device id from Utils.androidId on the app
 * context. History and favourite calls default the user id, and the history calls also the access
 * token, from the user held in Store, so they depend on one having been stored. The QR status call
 * replays a cookie saved in XmlDb under "Set-Cookie".
 */
package fm.qingting.api

import fm.qingting.app.App
import fm.qingting.app.AppConfig
import fm.qingting.bean.QrCodeBean
import fm.qingting.bean.QrStatusBean
import fm.qingting.bean.UserBean
import fm.qingting.bean.UserFavorBean
import fm.qingting.bean.UserHistoryBean
import fm.qingting.util.Payload
import fm.qingting.util.Store
import fm.qingting.util.Utils
import fm.qingting.util.XmlDb

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface UserApiService {
    /**
     * Posts the login form with a verify code as the credential, the same fields as loginByMobile.
     */
    @FormUrlEncoded
    @POST("/u2/api/v4/user/login")
    fun login(
        @Field("account_type") account_type: String = "5",
        @Field("user_id") user_id: String,
        @Field("verify_code") verify_code: String,
        @Field("device_id") device_id: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<UserBean>>

    /**
     * Posts the same login form with a password field in place of verify_code.
     */
    @FormUrlEncoded
    @POST("/u2/api/v4/user/login")
    fun loginNormal(
        @Field("account_type") account_type: String = "5",
        @Field("user_id") user_id: String,
        @Field("password") password: String,
        @Field("device_id") device_id: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<UserBean>>

    /**
     * Combines both credential forms: password and verify_code are nullable, and Retrofit omits
     * null form fields, so the request carries whichever credential the caller supplies.
     */
    @FormUrlEncoded
    @POST("/u2/api/v4/user/login")
    fun login(
        @Field("account_type") account_type: String = "5",
        @Field("user_id") user_id: String,
        @Field("password") password: String? = null,
        @Field("verify_code") verify_code: String? = null,
        @Field("device_id") device_id: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<UserBean>>

    @FormUrlEncoded
    @POST("/u2/api/v4/user/login")
    fun loginByMobile(
        @Field("account_type") account_type: String = "5",
        @Field("user_id") user_id: String,
        @Field("verify_code") verify_code: String,
        @Field("device_id") device_id: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<UserBean>>

    /**
     * Exchanges a refresh token plus the qingting id for a new UserBean on the auth endpoint
     * instead of the login path.
     */
    @FormUrlEncoded
    @POST("/u2/api/v4/auth")
    fun refreshToken(
        @Field("grant_type") grant_type: String = "refresh_token",
        @Field("refresh_token") refresh_token: String,
        @Field("qingting_id") qingting_id: String,
        @Field("device_id") device_id: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<UserBean>>

    /**
     * The access token travels as a query parameter, not a header, and mode defaults to "vital".
     */
    @GET("/u2/api/v4/user/{uid}")
    fun getUserInfo(
        @Path("uid") user_id: String,
        @Query("access_token") access_token: String,
        @Query("mode") mode: String = "vital",
        @Query("device_id") device_id: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<UserBean>>

    /**
     * nick_name is optional and dropped from the form when null, while verify_code and password
     * are required.
     */
    @FormUrlEncoded
    @POST("/u2/api/v4/user/register")
    fun register(
        @Field("register_type") register_type: String = "5",
        @Field("register_id") register_id: String,
        @Field("nick_name") nick_name: String? = null,
        @Field("verify_code") verify_code: String,
        @Field("password") password: String,
        @Field("platform") platform: String = "android",
        @Field("device_id") device_id: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<Any>>

    /**
     * The full URL overrides the Retrofit base URL, so this request goes to the common host
     * (AppConfig.HTTP_HOST_COMMON) rather than the user host of the other endpoints.
     */
    @FormUrlEncoded
    @POST
    fun sendVerifyCode(
        @Field("access_id") access_id: String = QtRepository.salt(),
        @Field("area_code") area_code: String = "+86",
        @Field("device_id") device_id: String = Utils.androidId(App.appCtx),
        @Field("mobile") mobile: String,
        @Field("app_type") app_type: String = "0001",
        @Url url: String = "${AppConfig.HTTP_HOST_COMMON}/common/v1/sms/send"
    ): Observable<Payload<Any>>

    /**
     * Takes the same verify-code-plus-password fields as register, minus the nick name and
     * register type.
     */
    @FormUrlEncoded
    @POST("/u2/api/v4/user/reset_password")
    fun forgotPassword(
        @Field("user_id") user_id: String,
        @Field("verify_code") verify_code: String,
        @Field("password") password: String,
        @Field("platform") platform: String = "android",
        @Field("device_id") device_id: String = Utils.androidId(App.appCtx)
    ): Observable<Payload<Any>>


    /**
     * Both defaults read Store.store.getUser when the call is made. Retrofit rejects a null path
     * value, so with no stored user the request cannot be built, whereas a null access_token is
     * simply omitted from the query.
     */
    @GET("/u2/api/v4/user/{user_id}/listen_history")
    fun getHistory(
        @Path("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
        @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token
    ): Observable<Payload<List<UserHistoryBean>>>

    /**
     * del_list and add_list are nullable form fields that are omitted when null, so one call can
     * add entries, delete them or do both, alongside the token query.
     */
    @FormUrlEncoded
    @POST("/u2/api/v4/user/{user_id}/listen_history")
    fun updateHistory(
        @Path("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
        @Query("access_token") access_token: String? = Store.store.getUser(App.appCtx)?.access_token,
        @Field("del_list") del_list: String? = null,
        @Field("add_list") add_list: String? = null
    ): Observable<Payload<List<UserHistoryBean>>>

    /**
     * No access token is sent here; only the user id path segment identifies the account.
     */
    @GET("/u2/api/v4/user/{user_id}/favchannels")
    fun getFavors(
        @Path("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id
    ): Observable<Payload<List<UserFavorBean>>>

    /**
     * Same nullable add and delete lists as updateHistory, but without the access token and with
     * an untyped Payload result.
     */
    @FormUrlEncoded
    @POST("/u2/api/v4/user/{user_id}/favchannels")
    fun updateFavors(
        @Path("user_id") user_id: String? = Store.store.getUser(App.appCtx)?.qingting_id,
        @Field("del_list") del_list: String? = null,
        @Field("add_list") add_list: String? = null
    ): Observable<Payload<Any>>

    @GET("/u2/api/v4/user/qrcode/generate")
    fun getQrCode(

    ): Observable<Payload<QrCodeBean>>

    /**
     * The Cookie header defaults to the "Set-Cookie" value read from XmlDb, with an empty string
     * passed as the fallback, so status polls reuse whatever cookie was recorded there.
     */
    @GET("/u2/api/v4/user/qrcode/status_query")
    fun getQrStatus(
        @Query("code_id") code_id: String,
        @Header("Cookie") cookie: String = XmlDb.open(App.appCtx).get("Set-Cookie", "")
    ): Observable<Payload<QrStatusBean>>
}
