/*
 * Gives the app one place for its network calls and for the favorite and history data kept on the
 * device. One shared instance, created through get(), holds six Retrofit service interfaces that
 * all use the same OkHttp client; that client's interceptor adds identity and signing headers to
 * every request and stores any Set-Cookie header it receives. Favorite and history changes are
 * written to the local database through userDao first, sent to the server only when a user is
 * logged in, and otherwise end in a local success payload. Payment calls turn their arguments into
 * a Gson JSON request body.
 */
package fm.qingting.api

import android.annotation.SuppressLint
import android.app.Application
import android.support.v4.util.ArrayMap

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import fm.qingting.app.App
import fm.qingting.app.AppConfig
import fm.qingting.app.AppDatabase
import fm.qingting.app.EncryptHelper
import fm.qingting.app.ProgramRecord
import fm.qingting.bean.Editions
import fm.qingting.bean.PaymentOrderBean
import fm.qingting.bean.PaymentPrePayResult
import fm.qingting.bean.PaymentPricePage
import fm.qingting.bean.PaymentResult
import fm.qingting.bean.UserFavorBean
import fm.qingting.bean.UserHistoryBean
import fm.qingting.util.LivePayloadCallAdapterFactory
import fm.qingting.util.MD5
import fm.qingting.util.Payload
import fm.qingting.util.Store
import fm.qingting.util.Trace
import fm.qingting.util.Utils
import fm.qingting.util.XmlDb
import fm.qingting.util.debug
import fm.qingting.viewmodel.PaymentVendor

import io.reactivex.Observable

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The constructor is private, so the only way to get an instance is get() in the companion;
 * property initializers and the init block run in the order they appear, so gson is ready before
 * the services are built.
 */
class QtRepository private constructor(private val context: Application) {
    /**
     * Default Gson leaves out null map values, so a null list argument in the payment methods does
     * not appear in the JSON body at all.
     */
    val gson = GsonBuilder().create()
    /**
     * Each service field is assigned exactly once, in init, with its own base URL.
     */
    private val apiService: ApiService
    private val entryApiService: EntryApiService
    private val userApiService: UserApiService
    private val audioApiService: AudioApiService
    private val recpageApiService: RecpageApiService
    private val paymentApiService: PaymentApiService

    /**
     * Emits the URLs of the last edition, for example index 2 when there are three editions; it
     * emits null when data or editions is null, and the urls themselves may be null. An empty
     * editions list gives index -1, which throws inside map and reaches the subscriber as an
     * error.
     */
    fun getProgramUrl(channelId: Int, programId: Int): Observable<List<String>?> {
        return getProgramEditions(channelId, programId)
                .map {
                    if (it?.data?.editions != null) {
                        val edition = it.data!!.editions!![it.data!!.editions!!.size - 1]
                        edition?.urls
                    } else null
                }
    }

    /**
     * With no stored user, the token and qingting_id are empty strings but are still signed and
     * sent. For channel 5 and program 7, the signed text starts with
     * "/v2/audiostream/5/7?access_token=" and ends with "&type=play".
     */
    fun getProgramEditions(channelId: Int, programId: Int): Observable<Payload<Editions>> {
        val user = Store.store.getUser(App.appCtx)
        val accessToken = user?.access_token ?: ""
        val deviceId = Utils.androidId(App.appCtx)
        val qingtingId = user?.qingting_id ?: ""
        val timeStamp = System.currentTimeMillis().toString()
        val type = "play"

        val strUrlHead = StringBuilder()
        strUrlHead.append("/v2/audiostream/$channelId/$programId")

        // The parameter order here is part of the signed text, so reordering or renaming these
        // pieces changes the sign.
        strUrlHead.append("?access_token=$accessToken&device_id=$deviceId&qingting_id=$qingtingId&t=$timeStamp&type=$type")

        // HMAC signature over the path and query string
        val key = "<HMAC_KEY>"
        val sign = EncryptHelper.urlPathHmacEncrypt(key.toByteArray(), strUrlHead.toString())

        // The map reuses the same local values that were signed, and the timestamp is read only
        // once, so what is sent matches what was signed; sign itself is sent but is not part of
        // the signed text.
        val queryParams = hashMapOf<String, String>(
                "access_token" to accessToken,
                "device_id" to deviceId,
                "qingting_id" to qingtingId,
                "t" to timeStamp,
                "type" to type,
                "sign" to sign
        )
        // Only the path is logged, not the token or the sign.
        Trace.d(TAG, "getUrl:/v2/audiostream/$channelId/$programId")
        return apiAudio(App.appCtx).getSourceEditions(channelId, programId, queryParams)
    }

    /**
     * The database insert runs in map only when the stream is subscribed, on whatever scheduler
     * the caller picks, and the value from just is ignored. If the insert fails, the stream errors
     * and no server call is made; a null id is sent as an empty add_list.
     */
    fun addFavor(bean: UserFavorBean): Observable<Payload<Any>> {
        return Observable
                .just(App.appCtx)
                .map {
                    val userDao = AppDatabase.get(App.appCtx).userDao()
                    userDao.insert(bean)
                }
                .flatMap {
                    if (Store.store.checkLogin(App.appCtx)) {
                        apiUser(App.appCtx).updateFavors(add_list = bean.id ?: "")
                    } else {
                        // When no one is logged in, callers get a successful payload, so a
                        // favorite saved only on the device looks the same to them as one synced
                        // to the server.
                        Observable.just(Payload.ok())
                    }
                }
    }

    /**
     * Works like addFavor in reverse: it deletes the row locally, then sends the id as del_list
     * only when a user is logged in.
     */
    fun delFavor(bean: UserFavorBean): Observable<Payload<Any>> {
        return Observable
                .just(App.appCtx)
                .map {
                    val userDao = AppDatabase.get(App.appCtx).userDao()
                    userDao.delete(bean)
                }
                .flatMap {
                    if (Store.store.checkLogin(App.appCtx)) {
                        apiUser(App.appCtx).updateFavors(del_list = bean.id ?: "")
                    } else {
                        Observable.just(Payload.ok())
                    }
                }
    }

    /**
     * The JSON for the server is built when this method is called, not when the stream is
     * subscribed. A null catid, cid or pid becomes 0 in the ProgramRecord, while position and
     * duration are copied as they are.
     */
    fun addHistory(bean: UserHistoryBean): Observable<Payload<List<UserHistoryBean>>> {
        val added = listOf(bean)
        val added_str = gson.toJson(added)
        val programRecord = ProgramRecord()

        programRecord.catid = bean.catid ?: 0
        programRecord.cid = bean.cid ?: 0
        programRecord.pid = bean.pid ?: 0
        programRecord.position = bean.position
        programRecord.duration = bean.duration

        return Observable
                .just(App.appCtx)
                .map {
                    val userDao = AppDatabase.get(App.appCtx).userDao()
                    // The ProgramRecord is inserted before the history bean; if the first insert
                    // fails, the second insert and the server call are skipped.
                    userDao.insert(programRecord)
                    userDao.insert(bean)
                }.flatMap {
                    if (Store.store.checkLogin(App.appCtx)) {
                        apiUser(App.appCtx).updateHistory(add_list = added_str)
                    } else {
                        // Returns the one-item list that was added, so offline callers get the
                        // same kind of data a server reply would carry.
                        Observable.just(Payload.ok(0, data = added))
                    }
                }
    }

    /**
     * Deletes only the history bean, not the ProgramRecord that addHistory wrote. On the server
     * side it removes by cid as text, and a null cid is sent as an empty string.
     */
    fun delHistory(bean: UserHistoryBean): Observable<Payload<List<UserHistoryBean>>> {
        val deleted = listOf(bean)

        return Observable
                .just(App.appCtx)
                .map {
                    val userDao = AppDatabase.get(App.appCtx).userDao()
                    userDao.delete(bean)
                }
                .flatMap {
                    if (Store.store.checkLogin(App.appCtx)) {
                        apiUser(App.appCtx).updateHistory(del_list = bean.cid?.toString()?:"")
                    } else {
                        Observable.just(Payload.ok(0, data = deleted))
                    }
                }
    }

    /**
     * Builds the JSON body by hand from a map; called with only an item, the body holds item,
     * amount 1 and source, and program_ids is left out.
     */
    fun makeOrder(@Field("item") item: String,
                  @Field("program_ids") program_ids: List<Int>? = null,
                  @Field("amount") amount: Int = 1): Observable<Payload<PaymentOrderBean>> {

        val params = ArrayMap<String, Any?>()
        params["item"] = item
        params["program_ids"] = program_ids
        params["amount"] = amount
        // source comes from the app's channel value, and makeOrder is the only method here that
        // sends it.
        params["source"] = App.appCtx.appChannel

        val requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(params))

        return apiPayment(App.appCtx).makeOrder(requestBody)
    }

    /**
     * Works like makeOrder but adds tickets and sends no source; null tickets or program_ids are
     * left out of the body.
     */
    fun getRealPrice(@Field("item") item: String,
                     @Field("tickets") tickets: List<String>? = null,
                     @Field("program_ids") program_ids: List<Int>? = null,
                     @Field("amount") amount: Int = 1): Observable<Payload<PaymentPricePage>> {
        val params = ArrayMap<String, Any?>()
        params["item"] = item
        params["tickets"] = tickets
        params["program_ids"] = program_ids
        params["amount"] = amount

        val requestBody = RequestBody.create(MediaType.parse("application/json"),
                gson.toJson(params)
        )

        return apiPayment(App.appCtx).getRealPrice(requestBody)
    }

    /**
     * When vendor is not given, it is the name string of PaymentVendor.mix; a null tickets_code is
     * left out of the JSON.
     */
    @POST("/api/v1/payments")
    @FormUrlEncoded
    fun makePayment(@Field("order_id") order_id: String,
                    @Field("tickets_code") tickets_code: List<String>? = null,
                    @Field("vendor") vendor: String = PaymentVendor.mix.name
    ): Observable<Payload<PaymentResult>> {
        val params = ArrayMap<String, Any?>()
        params["order_id"] = order_id
        params["tickets_code"] = tickets_code
        params["vendor"] = vendor

        val requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(params))
        return apiPayment(App.appCtx).makePayment(requestBody)
    }

    /**
     * Same body as makePayment, but the default vendor is the name of PaymentVendor.weixin_native
     * and the call goes to prepay.
     */
    @POST("/api/v1/trades")
    @FormUrlEncoded
    fun prepay(@Field("order_id") order_id: String,
               @Field("tickets_code") tickets_code: List<String>? = null,
               @Field("vendor") vendor: String = PaymentVendor.weixin_native.name
    )
            : Observable<Payload<PaymentPrePayResult>> {

        val params = ArrayMap<String, Any?>()
        params["order_id"] = order_id
        params["tickets_code"] = tickets_code
        params["vendor"] = vendor

        val requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(params))

        return apiPayment(App.appCtx).prepay(requestBody)
    }

    companion object {

        var TAG: String = QtRepository::class.java.simpleName!!

        @SuppressLint("SimpleDateFormat")
        val fmt_date = SimpleDateFormat("yyyy-MM-dd")
        const val nostr = "nxqt009"

        // MD5 of the current date and nostr
        fun salt(): String {
            val calendar = Calendar.getInstance()
            // The hashed text is the formatted day, an underscore, then nostr, so the result stays
            // the same for a whole local day.
            val salt = MD5.md5String("${fmt_date.format(calendar.time)}_$nostr")
            return salt
        }

        /**
         * Holds the shared instance; it stays null until the first get.
         */
        var sApi: QtRepository? = null

        @Synchronized
        fun get(ctx: Application, rebuild: Boolean = false): QtRepository {
            if (sApi == null || rebuild) {
                sApi = QtRepository(ctx)
            }
            return sApi!!
        }

        /**
         * Each accessor goes through get, so the first call of any of them creates the instance.
         */
        fun api(ctx: Application): ApiService = get(ctx).apiService

        fun apiEntry(ctx: Application): EntryApiService = get(ctx).entryApiService

        fun apiUser(ctx: Application): UserApiService = get(ctx).userApiService

        fun apiAudio(ctx: Application): AudioApiService = get(ctx).audioApiService

        fun apiPayment(ctx: Application): PaymentApiService = get(ctx).paymentApiService

        fun apiRecpage(ctx: Application): RecpageApiService = get(ctx).recpageApiService
    }

    init {
        // The User-Agent is a fixed prefix followed by the system http.agent property.
        val agent = "QingTing-Android/1.0.6.63 fm.qingting.tvradio " + System.getProperty("http.agent")
        val deviceId = Utils.androidId(App.appCtx)
        Trace.d(TAG, "User-Agent=>$agent")
        Trace.d(TAG, "Device-Id=>$deviceId")
        val client = OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor {
                    // The user is read again for each request, so login and logout take effect
                    // without rebuilding; with no user, the ID and token headers are empty
                    // strings.
                    val uid = Store.store.getUser(App.appCtx)?.qingting_id ?: ""
                    val accessToken = Store.store.getUser(App.appCtx)?.access_token ?: ""

                    val key = "<SIGN_KEY>"
                    // Depends only on a constant, so every request carries the same sign header.
                    val sign = MD5.md5String("key=$key", true)

                    val request = it.request().newBuilder()
                            .addHeader("User-Agent", agent)
                            .addHeader("QT-Device-Id", deviceId)
                            .addHeader("QT-User-Id", uid)
                            .addHeader("QT-Access-Token", accessToken)
                            .addHeader("qtp-sig", "0")
                            .addHeader("sign", sign)
                            .build()
                    // Headers are added before the request goes out, and the response is checked
                    // afterwards; a single Set-Cookie value replaces whatever XmlDb held under
                    // that key.
                    val resp = it.proceed(request)
                    val header = resp.header("Set-Cookie")
                    if (header != null) {
                        val db = XmlDb.open(App.appCtx)
                        db.set("Set-Cookie", header) //save cookie
                    }
                    Trace.d(TAG, "${resp.request().url()} => ${resp.code()}:${resp.message()}")
                    resp
                }
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build()

        // One mutable builder is reused; each later client and baseUrl call replaces the previous
        // value before build, so the converter and adapters added here are shared by all six
        // services.
        val builder = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient()
                        .registerTypeAdapter(Payload::class.java, object : JsonDeserializer<Payload<Any>> {
                            // A separate plain Gson does the real parsing, so this adapter never
                            // calls itself; the raw JSON is logged only inside debug.
                            val GSON = Gson()
                            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Payload<Any> {
                                debug { Trace.d("http.json", json.toString()) }
                                val payload: Payload<Any> = GSON.fromJson<Payload<Any>>(json, typeOfT)
                                return payload
                            }
                        })
                        .create()
                ))
                .addCallAdapterFactory(LivePayloadCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Each of the following services is built from the same client and converter, differing
        // only in the AppConfig base URL.
        apiService = builder
                .client(client)
                .baseUrl(AppConfig.HTTP_HOST)
                .build()
                .create(ApiService::class.java)
        entryApiService = builder
                .client(client)
                .baseUrl(AppConfig.HTTP_ENTRY)
                .build()
                .create(EntryApiService::class.java)
        userApiService = builder
                .client(client)
                .baseUrl(AppConfig.HTTP_HOST_USER)
                .build()
                .create(UserApiService::class.java)
        audioApiService = builder
                .client(client)
                .baseUrl(AppConfig.HTTP_HOST_AUDIO)
                .build()
                .create(AudioApiService::class.java)

        recpageApiService = builder
                .client(client)
                .baseUrl(AppConfig.HTTP_RECPAGE)
                .build()
                .create(RecpageApiService::class.java)

        paymentApiService = builder
                .client(client)
                .baseUrl(AppConfig.HTTP_PAYMENT)
                .build()
                .create(PaymentApiService::class.java)
    }
}
