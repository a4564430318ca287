// Stand-in for the Walle channel reader library (not served): this build writes no channel into
// its package, so there is none to read.
package com.meituan.android.walle

import android.content.Context

object WalleChannelReader {
    @JvmStatic
    fun getChannel(context: Context): String? = null
}
