/*
 * Shows the current user's name and avatar in a small view that tracks login state. It gets a
 * UserViewModel scoped to the host activity in onCreate, so the same instance is shared with that
 * activity and its other fragments. onCreateView binds that model into the layout, which is why
 * userVM must be set first. onViewCreated then observes the model's user data and refreshes the
 * name text and avatar image on each change.
 */
package fm.qingting.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.framework.base.BaseFragment
import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentUserButtonBinding
import fm.qingting.bean.UserBean
import fm.qingting.viewmodel.UserViewModel
import kotlinx.android.synthetic.main.fragment_user_button.*

/**
 * A simple [Fragment] subclass.
 * Use the [UserButtonFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class UserButtonFragment : BaseFragment() {
    lateinit var userVM: UserViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity returns the activity's existing model rather than a per-fragment
        // one, and the non-null assertion throws if baseActivity is null at this point.
        userVM = ViewModelProviders.of(baseActivity!!).get(UserViewModel::class.java)
        arguments?.let {
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentUserButtonBinding>(inflater, R.layout.fragment_user_button, container, false)
        binding.userVM = userVM
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to this fragment's lifecycle, so it receives updates only while the
        // fragment is started and is removed when the fragment is destroyed.
        userVM.user.observe(this, object : Observer<UserBean> {
            override fun onChanged(t: UserBean?) {
                // The nickname appears only when isLogin() reports true, otherwise the fixed
                // not-logged-in label is shown; a null bean yields null text.
                if (userVM.isLogin()) {
                    tv_name.text = t?.nick_name
                } else {
                    tv_name.text = "未登录"
                }
                // The avatar loads whatever the login state is, and the ic_user placeholder stays
                // visible when the avatar URL is null.
                Glide.with(baseActivity)
                        .load(t?.avatar)
                        .placeholder(R.drawable.ic_user)
                        .priority(Priority.IMMEDIATE)
                        .into(iv_user)
            }
        })

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment UserButtonFragment.
         */
        @JvmStatic
        fun newInstance() =
                UserButtonFragment().apply {
                    // An empty Bundle keeps arguments non-null for onCreate.
                    arguments = Bundle()
                }
    }
}
