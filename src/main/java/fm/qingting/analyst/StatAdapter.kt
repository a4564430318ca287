/*
 * Wires up analytics: initSdk stores the application and channel, then starts the Mi statistics
 * SDK with that channel, so it must run before any page tracking. onResume and onPause record page
 * start and end with that SDK, and send passes records to the log module.
 */
package fm.qingting.analyst

import android.app.Application
import android.content.Context
import com.xiaomi.mistatistic.sdk.MiStatInterface
import fm.qingting.log.LogModule

object StatAdapter {
    var appContext: Application? = null
    var channel: String? = null

    fun initSdk(appContext: Application, channel: String?) {
        this.appContext = appContext
        // The channel must be stored before initMiSdk runs, because initMiSdk reads it from this
        // field.
        this.channel = channel

        initMiSdk(appContext)
    }

    /**
     * Hands an analytics record (a module's JSON) to the log module under its tag.
     */
    fun send(tag: String, json: String) {
        LogModule.send(tag, json)
    }

    fun onResume(context: Context, tag: String) {
        MiStatInterface.recordPageStart(context, tag)
    }

    fun onPause(context: Context) {
        MiStatInterface.recordPageEnd()
    }

    /**
     * True only after initSdk has run with a non-null channel; a null channel leaves this false.
     */
    fun check(): Boolean {
        return this.appContext != null && this.channel != null
    }

    private fun initMiSdk(appContext: Application) {
        MiStatInterface.initialize(
            appContext,
            "YOUR_MI_APP_ID",
            "YOUR_MI_APP_KEY",
            this.channel
        )

        MiStatInterface.setUploadPolicy(0, 0L)

    }
}
