/*
 * On creation, stores itself as the global context, reads the packaging channel through Walle and
 * derives a development flag, then starts tracing, statistics, the log module and Bugly in that
 * order; the channel and flag are set first because those initializers consume them.
 */
package fm.qingting.app

import android.support.multidex.MultiDexApplication
import android.text.TextUtils
import com.meituan.android.walle.WalleChannelReader
import com.tencent.bugly.crashreport.CrashReport
import fm.qingting.analyst.LogModuleBoot
import fm.qingting.analyst.StatAdapter
import fm.qingting.common.android.ContextUtil
import fm.qingting.util.Trace

class App : MultiDexApplication() {

    companion object {

        val TAG = App::class.java.simpleName
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var appCtx: App
    }

    var appChannel: String? = null
        private set
    var isDevChannel = false
        private set
    val appVersion = "1.0.6"

    override fun onCreate() {
        super.onCreate()
        appCtx = this
        ContextUtil.initApplication(appCtx)
        appChannel = WalleChannelReader.getChannel(this)
        // a missing channel is treated as a development build
        isDevChannel = if (!TextUtils.isEmpty(appChannel)) {
            // Case-insensitive: "dev" or "Dev" gives true, "store" gives false.
            appChannel?.toUpperCase() == "DEV"
        } else {
            true
        }
        Trace.isDebug = isDevChannel
        Trace.init(this)
        StatAdapter.initSdk(appCtx, appChannel)
        LogModuleBoot.init(appCtx)
        initBugly()
    }

    private fun initBugly() {
        val strategy = CrashReport.UserStrategy(appCtx)
        strategy.appChannel = appChannel
        // Delay in milliseconds, so reports wait 10 seconds after startup.
        strategy.appReportDelay = 10000
        strategy.appVersion = appVersion
        CrashReport.initCrashReport(appCtx, "YOUR_BUGLY_APP_ID", false, strategy)
        // Marks dev-channel devices as development devices in Bugly.
        CrashReport.setIsDevelopmentDevice(appCtx, isDevChannel)
        Trace.d(TAG, "appChannel:${CrashReport.getAppChannel()}")
        Trace.d(TAG, "isDev:$isDevChannel")
    }
}
