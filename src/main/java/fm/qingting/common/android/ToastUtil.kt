/*
 * Two overloads show a toast from either plain text or a string resource. isLong picks LENGTH_LONG
 * over LENGTH_SHORT, and @JvmOverloads gives Java callers a form without that argument.
 */
package fm.qingting.common.android

import android.content.Context
import android.support.annotation.StringRes
import android.widget.Toast

import kotlin.jvm.JvmOverloads

@JvmOverloads
fun toastText(context: Context, text: CharSequence, isLong: Boolean = false) {
    Toast.makeText(context, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            .show()
}

@JvmOverloads
fun toastText(context: Context, @StringRes resId: Int, isLong: Boolean = false) {
    Toast.makeText(context, resId, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            .show()
}
