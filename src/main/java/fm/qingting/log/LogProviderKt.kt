/*
 * Shared URI pieces for LogDB and LogProvider: the authority suffix, the match codes and the count
 * path.
 */
@file:JvmName("LogProviderKt")

package fm.qingting.log

import android.net.Uri
import fm.qingting.common.android.ContextUtil

internal const val AUTH_SUFFIX = ".fm.qingting.log"
internal const val CODE_LOG = 1
internal const val CODE_BEACON = 2
const val CHECK_STATE_PATH = "checkstate"
internal const val CODE_CHECK_STATE = 3

/**
 * Builds a content-scheme URI whose authority is the package name plus AUTH_SUFFIX, then the
 * table, then the limit as an extra segment when one is given.
 */
fun makeUri(tableName: String, limit: String? = null): Uri {
    val builder = Uri.Builder().scheme("content")
        .authority(ContextUtil.getAppContext().packageName + AUTH_SUFFIX)
        .appendPath(tableName)
    if (limit != null) {
        builder.appendPath(limit)
    }

    return builder.build()
}
