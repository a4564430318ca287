/*
 * Builds the app's HTTP clients and wraps several of their calls. One OkHttp client is shared by
 * four Retrofit services, and each service is aimed at its own host. The companion object keeps a
 * single cached instance, and every accessor goes through get. The favour and history methods
 * first change the local Room table, then sync the change to the user API only when a login is
 * present. getProgramEditions signs its query before the audio service fetches the stream
 * editions.
 */
package fm.qingting.app

import android.app.Application
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import fm.qingting.util.Store
import fm.qingting.util.XmlDb
import fm.qingting.bean.Editions
import fm.qingting.bean.Payload
import fm.qingting.bean.PingUrlEntity
import fm.qingting.bean.UserFavorBean
import fm.qingting.bean.UserHistoryBean
import fm.qingting.util.Errors
import fm.qingting.util.MD5
import fm.qingting.util.Trace
import fm.qingting.util.Utils
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so instances come only from get in the companion object.
 */
class QtService private constructor(private val context: Application) {
    /**
     * Serialises the one-item lists that addHistory and delHistory build.
     */
    val gson = GsonBuilder().create()

    private val apiService: ApiService
    private val commonApiService: CommonApService
    private val userApiService: UserApiService
    private val audioApiService: AudioApiService

    init {
        // Appends the platform's http.agent system property, so the full string differs by device.
        val userAgent = "QingTing-Android/1.0.2.13 fm.qingting.tvradio ${System.getProperty("http.agent")}"
        val deviceId = Utils.androidId(App.appCtx)

        Trace.d(TAG, "User-Agent=>$userAgent")
        Trace.d(TAG, "Device-Id=>$deviceId")

        // Every request from all four services passes through this interceptor, which adds the
        // headers, stores the cookie and logs the result.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val oldRequest = chain.request()
                val newRequest = oldRequest.newBuilder()
                    .addHeader("User-Agent", userAgent)
                    .addHeader("QT-Device-Id", deviceId)
                    .addHeader("QT-User-Id", "")
                    .addHeader("QT-Access-Token", "")
                    .build()
                val response = chain.proceed(newRequest)
                // Only when the response has a Set-Cookie header is its value written to XmlDb,
                // replacing any value stored before under that key.
                response.header("Set-Cookie")?.let {
                    val xmlDb = XmlDb.open(App.appCtx)
                    xmlDb.set("Set-Cookie", it)
                }
                Trace.d(TAG, "${response.request().url()} => ${response.code()}:${response.message()}")
                return@addInterceptor response
            }
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()

        // Converters and call adapter are set once; each baseUrl call below swaps the host before
        // build, so the three services differ only by host.
        val builder = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)

        apiService = builder.baseUrl(AppConfig.HTTP_HOST).build().create(ApiService::class.java)
        commonApiService = builder.baseUrl(AppConfig.HTTP_HOST_COMMON).build().create(CommonApService::class.java)
        userApiService = builder.baseUrl(AppConfig.HTTP_HOST_USER).build().create(UserApiService::class.java)

        // Retrofit asks the converters in order and Gson takes every type, so this service gets a
        // builder of its own with the key-to-list converter, for the probe list's payload only.
        audioApiService = Retrofit.Builder().client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(AppConfig.HTTP_HOST_AUDIO).addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapter(object : TypeToken<Payload<List<@JvmSuppressWildcards PingUrlEntity>>>() {}.type, JsonKeyValueToListAdapter(
                            PingUrlEntity::class.java
                        ))
                        .create()
                )
            ).build().create(AudioApiService::class.java)
    }

    /**
     * Uses the urls of the last edition in the list; the result is null when data or editions is
     * null.
     */
    fun getProgramUrl(channelId: Int, programId: Int): Observable<List<String>?> {
        return getProgramEditions(channelId, programId)
            .map { it.data?.editions?.let { it1 -> it1[it1.size - 1]?.urls } }
    }

    /**
     * The same values go into two places: a path string that is only signed and logged, and the
     * params map that Retrofit actually sends.
     */
    fun getProgramEditions(channelId: Int, programId: Int): Observable<Payload<Editions>> {
        val user = Store.store.getUser(App.appCtx)
        val access_token = user?.access_token ?: ""
        val device_id = Utils.androidId(App.appCtx)
        val qingting_id = user?.qingting_id ?: ""
        val type = "play"
        // The timestamp is in milliseconds, and the same string is both signed and sent.
        val t = System.currentTimeMillis().toString()

        val url = StringBuilder()
        url.append("/v2/audiostream/$channelId/$programId")
        // The signed text fixes the key order, for example
        // /v2/audiostream/386/1?access_token=&device_id=…&qingting_id=&t=…&type=play when no user
        // is stored.
        url.append("?access_token=${access_token}&device_id=${device_id}&qingting_id=${qingting_id}&t=${t}&type=${type}")

        // 对请求路径做 HMAC 签名
        val key = "YOUR_HMAC_KEY"
        val sign = EncryptHelper.urlPathHmacEncrypt(key.toByteArray(), url.toString())

        val params = HashMap<String, String>()
        params["access_token"] = access_token
        params["device_id"] = device_id
        params["qingting_id"] = qingting_id
        params["t"] = t
        params["type"] = type
        params["sign"] = sign

        // Sign is appended after signing, so it is not part of the signed text; from here on, url
        // only feeds the log line.
        url.append("&sign=$sign")

        // Masks the token in the log; with an empty token the pattern "access_token=&" still
        // matches.
        Trace.d(TAG, "getUrl:" + url.toString().replace("access_token=$access_token&", "access_token=***&"))
        return apiAudio(App.appCtx).getSourceEditions(channelId, programId, params)
    }

    // 标记/取消收藏
    fun addFavor(bean: UserFavorBean): Observable<Payload<Any>> {
        // Nothing runs until subscription; the Room insert then runs on the subscribing thread,
        // before any network call.
        return Observable.just(App.appCtx).map {
            RoomHelper.getDatabase(App.appCtx).userDao().insert(bean)
        }.flatMap {
            return@flatMap if (Store.store.checkLogin(App.appCtx)) {
                // The id goes in the third argument to add a favour, and a null id is sent as an
                // empty string.
                return@flatMap apiUser(App.appCtx).updateFavors(null, null, bean.id ?: "")
            } else {
                // When no user is logged in, the change stays local and an OK payload is returned.
                return@flatMap Observable.just(Payload(Errors.OK, ""))
            }
        }
    }

    fun delFavor(bean: UserFavorBean): Observable<Payload<Any>> {
        return Observable.just(App.appCtx).map {
            RoomHelper.getDatabase(App.appCtx).userDao().delete(bean)
        }.flatMap<Payload<Any>> {
            return@flatMap if (Store.store.checkLogin(App.appCtx)) {
                // Same flow as addFavor, but the id goes in the second argument to remove it.
                return@flatMap apiUser(App.appCtx).updateFavors(null, bean.id ?: "", null)
            } else {
                return@flatMap Observable.just(Payload(Errors.OK, ""))
            }
        }
    }

    // 添加/删除收听历史
    fun addHistory(bean: UserHistoryBean): Observable<Payload<List<UserHistoryBean>>> {
        // List and JSON are built when the method is called, not on subscription.
        val list = listOf(bean)
        val json = gson.toJson(list)
        return Observable.just(App.appCtx).map {
            RoomHelper.getDatabase(App.appCtx).userDao()
                .insert(bean)
        }.flatMap<Payload<List<UserHistoryBean>>> {
            return@flatMap if (Store.store.checkLogin(App.appCtx)) {
                return@flatMap apiUser(App.appCtx).updateHistory(null, null, null, json)
            } else {
                // When offline, the payload carries the same one-item list that would have been
                // sent.
                return@flatMap Observable.just(Payload(Errors.OK, "", list))
            }
        }
    }

    fun delHistory(bean: UserHistoryBean): Observable<Payload<List<UserHistoryBean>>> {
        val list = listOf(bean)
        val json = gson.toJson(list)
        return Observable.just(App.appCtx).map {
            RoomHelper.getDatabase(App.appCtx).userDao()
                .delete(bean)
        }.flatMap {
            return@flatMap if (Store.store.checkLogin(App.appCtx)) {
                // Removal is keyed by cid, sent as a string or as empty when cid is null.
                return@flatMap apiUser(App.appCtx).updateHistory(null, null, bean.cid?.toString() ?: "", null)
            } else {
                return@flatMap Observable.just(Payload(Errors.OK, "", list))
            }
        }
    }

    companion object {
        val fmt_date = SimpleDateFormat("yyyy-MM-dd")
        const val nostr = "YOUR_SALT"
        var TAG: String = QtService::class.java.simpleName!!
        var sApi: QtService? = null

        /**
         * Gives a value that changes once per local calendar day: the MD5 of "yyyy-MM-dd_" joined
         * with nostr.
         */
        fun salt(): String {
            val cal = Calendar.getInstance()
            val date = fmt_date.format(cal.time)
            return MD5.md5String("${date}_${nostr}")
        }

        /**
         * Synchronized, so two threads cannot both make the first instance. rebuild always
         * replaces the cached instance, while callers that still hold the old one keep its
         * services. ctx is used only when a new instance is made.
         */
        @Synchronized
        fun get(ctx: Application, rebuild: Boolean = false): QtService {
            if (sApi == null || rebuild) {
                sApi = QtService(ctx)
            }
            return sApi!!
        }

        /**
         * Each accessor goes through get, so it builds the shared instance on first use.
         */
        fun api(ctx: Application): ApiService {
            return get(ctx).apiService
        }

        fun apiConnon(ctx: Application): CommonApService {
            return get(ctx).commonApiService
        }

        fun apiUser(ctx: Application): UserApiService {
            return get(ctx).userApiService
        }

        fun apiAudio(ctx: Application): AudioApiService {
            return get(ctx).audioApiService
        }
    }
}
