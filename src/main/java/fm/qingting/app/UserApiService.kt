/*
 * Declares the user-account HTTP endpoints as Retrofit methods, each returning an RxJava
 * Observable of a Payload. Many parameters have defaults taken from app state: the device id from
 * Utils.androidId, the signed-in user's qingting_id and access_token from Store, and a cookie from
 * XmlDb. Kotlin evaluates these defaults again on every call, so they follow whatever is stored at
 * that moment.
 */
package fm.qingting.app

import fm.qingting.util.Store
import fm.qingting.util.XmlDb

import fm.qingting.app.App.Companion.appCtx
import fm.qingting.bean.Payload
import fm.qingting.bean.QrCodeBean
import fm.qingting.bean.QrStatusBean
import fm.qingting.bean.UserBean
import fm.qingting.bean.UserFavorBean
import fm.qingting.bean.UserHistoryBean
import fm.qingting.util.Utils

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApiService {
    @GET("/u2/api/v4/user/qrcode/generate")
    fun getQrCode(): Observable<Payload<QrCodeBean>>

    /**
     * The Cookie header defaults to the value saved in XmlDb under the Set-Cookie key.
     */
    @GET("/u2/api/v4/user/qrcode/status_query")
    fun getQrStatus(@Query("code_id") code_id: String, @Header("Cookie") cookie: String = XmlDb.open(appCtx).get("Set-Cookie", "")): Observable<Payload<QrStatusBean>>

    /**
     * Sends the verify code and new password together in one form post.
     */
    @POST("/u2/api/v4/user/reset_password")
    @FormUrlEncoded
    fun forgotPassword(@Field("user_id") user_id: String,
                       @Field("verify_code") verify_code: String,
                       @Field("password") password: String,
                       @Field("platform") platform: String = "android",
                       @Field("device_id") device_id: String = Utils.androidId(appCtx)
    ): Observable<Payload<Any>>

    /**
     * When nick_name is null, Retrofit leaves that field out of the form.
     */
    @POST("/u2/api/v4/user/register")
    @FormUrlEncoded
    fun register(@Field("register_type") register_type: String = "5",
                 @Field("register_id") register_id: String,
                 @Field("nick_name") nick_name: String? = null,
                 @Field("verify_code") verify_code: String,
                 @Field("password") password: String,
                 @Field("platform") platform: String = "android",
                 @Field("device_id") device_id: String = Utils.androidId(appCtx)
    ): Observable<Payload<Any>>

    /**
     * Four methods post to this same login path with different field sets. Here both password and
     * verify_code may be null, and Retrofit sends only the non-null ones.
     */
    @POST("/u2/api/v4/user/login")
    @FormUrlEncoded
    fun login(@Field("account_type") account_type: String = "5",
              @Field("user_id") user_id: String,
              @Field("password") password: String? = null,
              @Field("verify_code") verify_code: String? = null,
              @Field("device_id") device_id: String = Utils.androidId(appCtx)
    ): Observable<Payload<UserBean>>


    /**
     * Sends the same fields as loginByMobile, under the login name.
     */
    @POST("/u2/api/v4/user/login")
    @FormUrlEncoded
    fun login(@Field("account_type") account_type: String = "5",
              @Field("user_id") user_id: String,
              @Field("verify_code") verify_code: String,
              @Field("device_id") device_id: String = Utils.androidId(appCtx)
    ): Observable<Payload<UserBean>>

    @POST("/u2/api/v4/user/login")
    @FormUrlEncoded
    fun loginByMobile(@Field("account_type") account_type: String = "5",
                      @Field("user_id") user_id: String,
                      @Field("verify_code") verify_code: String,
                      @Field("device_id") device_id: String = Utils.androidId(appCtx)
    ): Observable<Payload<UserBean>>

    /**
     * Sends a password but no verify_code field.
     */
    @POST("/u2/api/v4/user/login")
    @FormUrlEncoded
    fun loginNormal(@Field("account_type") account_type: String = "5",
              @Field("user_id") user_id: String,
              @Field("password") password: String,
              @Field("device_id") device_id: String = Utils.androidId(appCtx)
    ): Observable<Payload<UserBean>>

    /**
     * The user id goes into the path, while the access token and mode go in the query string.
     */
    @GET("/u2/api/v4/user/{uid}")
    fun getUserInfo(@Path("uid") user_id: String,
                    @Query("access_token") access_token: String,
                    @Query("mode") mode: String = "vital",
                    @Query("device_id") device_id: String = Utils.androidId(appCtx)
    ): Observable<Payload<UserBean>>

    /**
     * With no stored user the default id is null, and Retrofit rejects a null path value when it
     * builds the request.
     */
    @GET("/u2/api/v4/user/{user_id}/favchannels")
    fun getFavors(@Path("user_id") user_id: String? = Store.store.getUser(appCtx)?.qingting_id
    ): Observable<Payload<List<UserFavorBean>>>

    /**
     * Either list may stay null so a call can only add or only delete.
     */
    @POST("/u2/api/v4/user/{user_id}/favchannels")
    @FormUrlEncoded
    fun updateFavors(
            @Path("user_id") user_id: String? = Store.store.getUser(appCtx)?.qingting_id,
            @Field("del_list") del_list: String? = null,
            @Field("add_list") add_list: String? = null
    ): Observable<Payload<Any>>

    @GET("/u2/api/v4/user/{user_id}/listen_history")
    fun getHistory(@Path("user_id") user_id: String? = Store.store.getUser(appCtx)?.qingting_id,
                   @Query("access_token") access_token: String? = Store.store.getUser(appCtx)?.access_token
    ): Observable<Payload<List<UserHistoryBean>>>

    /**
     * The access token goes in the URL query while the lists go in the form body, and a null user
     * id fails here as it does for getFavors.
     */
    @POST("/u2/api/v4/user/{user_id}/listen_history")
    @FormUrlEncoded
    fun updateHistory(@Path("user_id") user_id: String? = Store.store.getUser(appCtx)?.qingting_id,
                      @Query("access_token") access_token: String? = Store.store.getUser(appCtx)?.access_token,
                      @Field("del_list") del_list: String? = null,
                      @Field("add_list") add_list: String? = null
    ): Observable<Payload<List<UserHistoryBean>>>

    /**
     * Exchanges a refresh token and qingting_id for a new UserBean.
     */
    @POST("/u2/api/v4/auth")
    @FormUrlEncoded
    fun refreshToken(@Field("grant_type") grant_type: String = "refresh_token",
                     @Field("refresh_token") refresh_token: String,
                     @Field("qingting_id") qingting_id: String,
                     @Field("device_id") device_id: String = Utils.androidId(appCtx)
    ): Observable<Payload<UserBean>>

}
