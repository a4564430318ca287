// Stand-in for the Xiaomi statistics SDK (not served): keeps what it is told, sends nothing.
package com.xiaomi.mistatistic.sdk

import android.content.Context

object MiStatInterface {
    var appId: String? = null
    var channel: String? = null
    var uploadPolicy: Int = 0
    var uploadInterval: Long = 0
    var currentPage: String? = null

    /**
     * The app key is dropped, since nothing is sent.
     */
    @JvmStatic
    fun initialize(context: Context, appId: String, appKey: String, channel: String?) {
        this.appId = appId
        this.channel = channel
    }

    @JvmStatic
    fun setUploadPolicy(policy: Int, interval: Long) {
        uploadPolicy = policy
        uploadInterval = interval
    }

    @JvmStatic
    fun recordPageStart(context: Context, pageName: String) {
        currentPage = pageName
    }

    @JvmStatic
    fun recordPageEnd() {
        currentPage = null
    }
}
