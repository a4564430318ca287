/*
 * Routes app URIs to screens and to playback. handleIntent and handle turn an intent's data or a
 * string into a Uri and pass it to doHandle, which picks handleLink or handleAction by host. Link
 * URIs start activities; the play link is rebuilt as an action URI and handed to PlayService.
 * Action URIs either redeem a code through the payment API and return the result through an
 * optional Bundle callback, or pass the URI to PlayService. actionBuilder and linkBuilder build
 * URIs with the scheme and hosts that doHandle recognizes.
 */
package fm.qingting.app

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils

import com.framework.base.BaseActivity

import fm.qingting.api.QtRepository
import fm.qingting.play.PlayService
import fm.qingting.ui.CategoryActivity
import fm.qingting.ui.FilterActivity
import fm.qingting.ui.RankActivity
import fm.qingting.ui.album.AlbumActivity
import fm.qingting.ui.album.PlayActivity
import fm.qingting.ui.main.MainActivity
import fm.qingting.ui.user.LoginActivity
import fm.qingting.ui.user.UserFavorActivity
import fm.qingting.ui.vip.VipNewActivity
import fm.qingting.util.Payload
import fm.qingting.util.Store
import fm.qingting.util.Trace
import fm.qingting.util.dev
import fm.qingting.viewmodel.LoginViewModel
import fm.qingting.viewmodel.UserViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ApplinkHandler {

    const val DOMAIN_INNER = "qingting"
    /**
     * DOMAIN_APP and DOMAIN_ACTION are the hosts doHandle dispatches on; a URI with any other host
     * falls through the when and does nothing.
     */
    const val DOMAIN_APP = "app.radio.example"
    const val DOMAIN_ACTION = "action.radio.example"
    /**
     * Used only by the builders below; doHandle never checks the scheme, so the host alone decides
     * routing.
     */
    const val SCHEME_APP = "qingtingfm"
    val TAG: String = ApplinkHandler::class.java.simpleName

    fun handleIntent(context: Context, intent: Intent?, action: ((Bundle) -> Unit)? = null) {
        // Intents are handled only for AppCompatActivity contexts; any other context returns
        // without reading the data.
        if (context !is AppCompatActivity) {
            return
        }

        // A null intent or an intent without data does nothing.
        intent?.data?.apply {
            doHandle(context, this, action)
        }
    }

    fun handle(context: Context, url: String?, action: ((Bundle) -> Unit)? = null) {
        // A null url is ignored; a string whose host matches neither domain is dropped by
        // doHandle's when.
        if (url == null) return
        Uri.parse(url)?.apply {
            doHandle(context, this, action)
        }
    }

    @Suppress("LongMethod")
    private fun doHandle(context: Context, data: Uri, action: ((Bundle) -> Unit)? = null) {
        // Any exception from routing is logged through Trace.e and swallowed, so callers of handle
        // and handleIntent never see it.
        try {
            with(data) {
                Trace.d(TAG, "$scheme://$host/$pathSegments")
                when (host) {
                    DOMAIN_APP -> {
                        handleLink(context, data)
                        val openApp = getQueryParameter("openApp")
                        // The activity closes only when openApp is present and not "true" in any
                        // letter case, so "false" or "0" both qualify, and only when the context
                        // is MainActivity; handleLink has already started the target screen by
                        // then.
                        if (openApp != null && !openApp.toBoolean() && context is MainActivity) {
                            context.finish()
                        }
                    }
                    DOMAIN_ACTION -> {
                        handleAction(context, data, action)
                    }
                }
            }
        } catch (e: Exception) {
            Trace.e(e)
        }

        return
    }

    @Suppress("LongMethod")
    internal fun handleAction(context: Context, data: Uri, action: ((Bundle) -> Unit)? = null) {
        with(data) {
            // Segments are read by position; getOrNull yields null past the end, so shorter paths
            // fall back to query parameters below.
            pathSegments.let { segments ->
                val seg0 = segments.getOrNull(0)
                val seg1 = segments.getOrNull(1)
                val seg2 = segments.getOrNull(2)
                val seg3 = segments.getOrNull(3)
                when (seg0) {
                    "use_code" -> {
                        // Without a code parameter nothing happens and the callback is never
                        // invoked.
                        val code = getQueryParameter("code")
                        if (code != null) {
                            // The exchange runs on the IO scheduler and delivers on the main
                            // thread; success puts the API result under "payload" and failure
                            // wraps the throwable with Payload.error, so the callback gets one
                            // Bundle either way. onTerminateDetach drops references to the
                            // subscriber once the stream ends.
                            val disposable = QtRepository.apiPayment(App.appCtx)
                                    .exchangeCode(code)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onTerminateDetach()
                                    .subscribe({
                                        action?.invoke(
                                            Bundle().apply {
                                                putSerializable(
                                                    "payload",
                                                    it
                                                )
                                            }
                                        )
                                    }, {
                                        action?.invoke(
                                            Bundle().apply {
                                                putSerializable(
                                                    "payload",
                                                    Payload.error<Any>(exception = it)
                                                )
                                            }
                                        )
                                    })
                            // Only a BaseActivity gets the subscription tied to its lifecycle
                            // through handleLifecycle; with any other context the request runs
                            // until it finishes.
                            if (disposable != null && context is BaseActivity) {
                                context.handleLifecycle(disposable)
                            }
                        }
                    }
                    "media_control" -> {
                        // Each value prefers its path segment over the query, so
                        // /media_control/X/12 and ?cmd=X&channelId=12 both give channel text 12,
                        // parsed to 12; non-numeric text becomes null.
                        val cmd = seg1 ?: getQueryParameter("cmd")
                        val c = seg2 ?: getQueryParameter("channelId")
                        val channelId = c?.toIntOrNull()
                        val p = seg3 ?: getQueryParameter("programId")
                        val programId = p?.toIntOrNull()
                        PlayService.start(context, data)
                    }

                }

            }

        }
    }

    @Suppress("LongMethod")
    private fun handleLink(context: Context, data: Uri) {
        with(data) {
            pathSegments.let { segments ->
                val seg0 = segments.getOrNull(0)
                val seg1 = segments.getOrNull(1)
                val seg2 = segments.getOrNull(2)
                val seg3 = segments.getOrNull(3)
                when (seg0) {
                    "vchannels" -> {
                        // The second segment wins only if it parses as an Int, else the channelId
                        // query is tried; for vchannels/abc?channelId=7 the album for 7 opens, and
                        // with neither usable no screen opens.
                        val channelId = seg1?.toIntOrNull() ?: getQueryParameter("channelId")?.toIntOrNull()
                        channelId?.apply {
                            AlbumActivity.start(context, this)
                        }
                    }
                    "categories" -> {
                        val categoryId = seg1?.toIntOrNull() ?: getQueryParameter("categoryId")?.toIntOrNull()
                        // apply returns the non-null id, so the elvis branch runs only when no id
                        // parsed: a valid id opens the filter screen, otherwise the category list
                        // opens.
                        categoryId?.apply {
                            FilterActivity.start(context, this, null)
                        } ?: CategoryActivity.start(context)
                    }
                    "play" -> {

                        val cid = seg1 ?: getQueryParameter("channelId")
                        val pid = seg2 ?: getQueryParameter("programId")

                        // Play is rewritten as an action URI with path media_control, command
                        // PlayService.PLAY and both ids, so playback goes through the same
                        // PlayService entry as action links; the player screen opens right after.
                        val mediaControlUri = actionBuilder()
                                .path("/media_control")
                                .appendQueryParameter("cmd", PlayService.PLAY)
                                .appendQueryParameter("channelId", cid)
                                .appendQueryParameter("programId", pid)
                                .build()

                        PlayService.start(context, mediaControlUri)
                        PlayActivity.start(context)
                    }

                    "vipnew" -> {
                        VipNewActivity.start(context)
                    }
                    "rank" -> {
                        RankActivity.start(context)
                    }
                    "favor" -> {
                        UserFavorActivity.startFavor(context)
                    }
                    "history" -> {
                        UserFavorActivity.startHistory(context)
                    }
                    "login" -> {
                        // Credentials come from segments first, then the query; either may be null
                        // and is passed to LoginActivity as is.
                        val userName = seg1 ?: getQueryParameter("userName")
                        val password = seg2 ?: getQueryParameter("password")
                        LoginActivity.start(context, userName, password)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    // Developer extras: staging/debug switches and auto login with an "account" extra of the form phone:password.
    @Suppress("UNUSED_VARIABLE", "ComplexMethod", "LongMethod")
    private fun handleExtras(activity: AppCompatActivity, intent: Intent) {
        // Inside the dev block each int extra uses 1 for on, -1 for off, and 0, the default when
        // missing, for no change.
        dev {
            val userViewModel: UserViewModel = ViewModelProviders.of(activity).get(UserViewModel::class.java)

            val useStaging = intent.getIntExtra("useStaging", 0)
            val useDebug = intent.getIntExtra("useDebug", 0)
            val account = intent.getStringExtra("account") ?: ""

            when (useStaging) {
                1 -> AppConfig.useStaging = true
                -1 -> AppConfig.useStaging = false
            }
            // Any nonzero useStaging clears the stored user, even when the flag already held that
            // value.
            if (useStaging != 0) {
                Store.store.clearUser(App.appCtx)
            }
            when (useDebug) {
                1 -> Trace.isDebug = true
                -1 -> Trace.isDebug = false
            }

            // For account "abc:xyz" the phone is abc and the password xyz; with no colon the
            // password is null and login is skipped, and text after a second colon is dropped.
            val accountParts = account.split(":")
            val userPhone = accountParts.getOrNull(0)
            val userPassword = accountParts.getOrNull(1)
            if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userPassword)) {
                val viewModel = ViewModelProviders.of(activity).get(LoginViewModel::class.java)
                viewModel.phone.set(userPhone)
                viewModel.password.set(userPassword)
                // After login returns, user state is synced whatever the payload or error.
                viewModel.doLogin(activity) { payload, error ->
                    userViewModel.synUserState()
                }
            }

        }
    }

    /**
     * Builds URIs that doHandle sends to handleAction; callers add the path and query.
     */
    fun actionBuilder(): Uri.Builder {
        return Uri.Builder()
                .scheme(SCHEME_APP)
                .authority(DOMAIN_ACTION)
    }

    /**
     * Builds URIs that doHandle sends to handleLink and then checks for openApp.
     */
    fun linkBuilder(): Uri.Builder {
        return Uri.Builder()
                .scheme(SCHEME_APP)
                .authority(DOMAIN_APP)
    }

}
