/*
 * Collects boolean checks and runs them in the order they were added.
 */
package fm.qingting.logic

import android.view.View
import fm.qingting.util.setVisibleOrGone

class VerifyLogic {
    val checkList = ArrayList<() -> Boolean>()
    fun addCheck(srcView: View, errorView: View, f: () -> Boolean) {
        errorView.setVisibleOrGone(false)
        checkList.add(f)
    }

    /**
     * An empty list returns true. After the first false, the remaining checks never run.
     */
    fun doVerify(): Boolean {
        checkList.forEach {
            if (!(it())) {
                return false
            }
        }
        return true
    }
}
