/*
 * Narrows Callback<Int> so that callback takes an Int annotated as a resource ID.
 */
package fm.qingting.util

import android.support.annotation.IdRes

interface UICallback : Callback<Int> {
    override fun callback(@IdRes resId: Int)
}
