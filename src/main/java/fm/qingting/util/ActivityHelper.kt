/*
 * Tracks open activities in the order they were added: add appends one and makes it current,
 * remove drops it, and exit finishes them newest first until the list is empty.
 */
package fm.qingting.util

import com.framework.base.BaseActivity

object ActivityHelper {

    /**
     * 当前展示的Activity
     */
    var curActivity: BaseActivity? = null

    private val activities = ArrayList<BaseActivity>()

    fun getRootActivity(): BaseActivity? = activities.firstOrNull()

    fun getCount(): Int = activities.size

    fun add(activity: BaseActivity) {
        activities.add(activity)
        curActivity = activity
    }

    fun remove(activity: BaseActivity) {
        activities.remove(activity)
    }

    fun exit() {
        while (activities.isNotEmpty()) {
            val top = activities.lastOrNull()
            top?.let {
                // Removed before finishing, so each pass shrinks the list.
                remove(it)
                it.finish()
            }
        }
    }
}
