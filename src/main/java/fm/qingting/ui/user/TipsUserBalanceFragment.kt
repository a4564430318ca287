/*
 * Shows a frameless popup with the balance tips layout. The layout id comes to BaseDialogFragment
 * through getContentViewId.
 */
package fm.qingting.ui.user

import android.os.Bundle
import android.support.v4.app.DialogFragment

import fm.qingting.app.R
import fm.qingting.base.BaseDialogFragment

class TipsUserBalanceFragment : BaseDialogFragment() {
    override fun getContentViewId(): Int? {
        return R.layout.pop_tips_balance
    }

    companion object {
        val TAG = TipsUserBalanceFragment::class.java.simpleName
        fun newInstance(): TipsUserBalanceFragment {
            val fragment = TipsUserBalanceFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payment popup style is set in onCreate, before the dialog exists, so it takes
        // effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.PopStyle_Payment)
    }

}
