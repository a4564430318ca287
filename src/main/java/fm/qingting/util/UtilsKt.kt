/*
 * File-level state supports two UI helpers: a shared last-click time for isDoubleClick, and one
 * reused Toast for showToast.
 */
@file:JvmName("UtilsKt")

package fm.qingting.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

private var lastClickTime: Long = 0

/**
 * Only a false result updates lastClickTime. Taps at 0, 500 and 1200 ms therefore give false,
 * true, false, and abs also covers a clock that moves backward.
 */
fun isDoubleClick(): Boolean {
    val currentTime = System.currentTimeMillis();
    return if (Math.abs(currentTime - lastClickTime) < 1000) true else {
        lastClickTime = currentTime
        false
    }
}

private var toast: Toast? = null

@SuppressLint("ShowToast")
fun showToast(ctx: Context, text: CharSequence?, length: Int = Toast.LENGTH_SHORT) {
    // The Toast is built once, from the first call's context and length; later calls change only
    // its text, so their length argument has no effect.
    if (toast == null) {
        toast = Toast.makeText(ctx, text, length)
    }
    toast?.setText(text)
    toast?.show()
}

@JvmName("showToastOn")
fun Context.showToast(text: CharSequence?, length: Int = Toast.LENGTH_SHORT) = showToast(this, text, length)
