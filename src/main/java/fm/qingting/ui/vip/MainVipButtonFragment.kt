/*
 * Shows the main VIP button, bound to UserViewModel's mainVipStatus, with a pop-up label that
 * floats over it. The view model comes from the host activity's scope, so the status is shared
 * with that activity's other screens. Two observers on mainVipStatus run on each emission. One
 * pushes the status into the binding. The other builds a new focus handler for the newest status
 * and applies it at once. onCreate must run before the view callbacks, because they read userVM.
 */
package fm.qingting.ui.vip

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.framework.base.BaseFragment

import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentMainVipButtonBinding
import fm.qingting.util.onFocusChange
import fm.qingting.util.setVisible
import fm.qingting.viewmodel.UserViewModel

class MainVipButtonFragment : BaseFragment() {
    lateinit var userVM: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userVM = ViewModelProviders.of(this.baseActivity!!).get(UserViewModel::class.java)
        arguments?.apply {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentMainVipButtonBinding>(inflater, R.layout.fragment_main_vip_button,
                container, false)
        binding.userVM = userVM
        userVM.mainVipStatus.observe(this, Observer {
            binding.vipInfo = it
        })
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lifts the label by 5 so it draws over sibling views with lower elevation.
        ViewCompat.setTranslationZ(view.findViewById<TextView>(R.id.tv_pop_vip), 5f)
        userVM.mainVipStatus.observe(this, Observer { meberShip ->
            // The popup is shown only while a logged-in user focuses the VIP button
            val checkFocus = { v: View, hasFocus: Boolean ->
                view.findViewById<TextView>(R.id.tv_pop_vip).setVisible(userVM.isLogin() && hasFocus &&
                        meberShip?.state == "")
            }
            // Each emission builds a fresh closure that captures this emission's status.
            view.findViewById<LinearLayout>(R.id.ll_vip_btn).onFocusChange(checkFocus)
            // Runs the check once right away, because a focus listener fires only on a change.
            // Without it, a button that is already focused when a new status arrives would keep
            // the old label visibility.
            checkFocus(view.findViewById<LinearLayout>(R.id.ll_vip_btn),
                    view.findViewById<LinearLayout>(R.id.ll_vip_btn).hasFocus())
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(): MainVipButtonFragment {
            val fragment = MainVipButtonFragment()
            // The empty argument bundle carries nothing, and onCreate reads nothing from it.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
