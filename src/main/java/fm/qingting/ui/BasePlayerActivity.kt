package fm.qingting.ui

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import com.framework.base.BaseActivity
import fm.qingting.analyst.StatAdapter
import fm.qingting.app.R
import fm.qingting.viewmodel.PaymentViewModel
import fm.qingting.viewmodel.PlayViewModel
import fm.qingting.viewmodel.UserViewModel

/**
 * Base of the screens that play, show the user or pay: holds their activity-scoped view models,
 * binds the play service while it lives, reports the page to the statistics SDK, and shows or
 * hides the loading view of its layout.
 */
open class BasePlayerActivity : BaseActivity() {

    /**
     * The page name reported to StatAdapter; subclasses override it.
     */
    open var pageName: String = javaClass.simpleName

    /**
     * Created on first use and kept across configuration changes, one per activity.
     */
    val playVM: PlayViewModel by lazy { ViewModelProviders.of(this).get(PlayViewModel::class.java) }
    val userVM: UserViewModel by lazy { ViewModelProviders.of(this).get(UserViewModel::class.java) }
    val paymentVM: PaymentViewModel by lazy { ViewModelProviders.of(this).get(PaymentViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound after super.onCreate and unbound in onDestroy before super, so the binding lasts
        // the activity's life.
        playVM.bindService(this)
    }

    override fun onDestroy() {
        playVM.unbindService(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        StatAdapter.onResume(this, pageName)
    }

    override fun onPause() {
        StatAdapter.onPause(this)
        super.onPause()
    }

    fun showLoading() {
        // Does nothing when the layout has no loading_view.
        findViewById<View>(R.id.loading_view)?.visibility = View.VISIBLE
    }

    fun dismissLoading() {
        findViewById<View>(R.id.loading_view)?.visibility = View.GONE
    }
}
