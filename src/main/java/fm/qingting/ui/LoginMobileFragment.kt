/*
 * Runs the SMS login screen. The mobile number and verification code are checked through a
 * VerifyLogic, and a passing form goes to the activity-scoped LoginViewModel's doLogin. The view
 * model is fetched in onCreate so the binding in onCreateView can use it, and the checks wait for
 * onViewCreated, when the synthetic views exist. On an OK payload the host activity is finished.
 */
package fm.qingting.ui

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.framework.base.BaseFragment

import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentLoginMobileBinding
import fm.qingting.logic.VerifyLogic
import fm.qingting.util.setVisibleOrGone
import fm.qingting.viewmodel.LoginViewModel

import kotlinx.android.synthetic.main.fragment_login_mobile.*

class LoginMobileFragment : BaseFragment() {
    companion object {
        val TAG = "LoginMobileFragment"

        @JvmStatic
        fun newInstance(): LoginMobileFragment {
            val fragment = LoginMobileFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var loginVM: LoginViewModel
    val verifyLogic: VerifyLogic = VerifyLogic()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared with the host activity, so state entered on other login screens of the same
        // activity is visible here; throws if no BaseActivity is attached.
        loginVM = ViewModelProviders.of(baseActivity!!).get(LoginViewModel::class.java)

        arguments?.run {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentLoginMobileBinding>(inflater, R.layout.fragment_login_mobile, container, false)
        binding.login = loginVM
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A failing check shows its error label and focuses the field to correct, and passing
        // hides the label.
        verifyLogic.addCheck(et_mobile, tv_error_mobile) {
            val isOk = loginVM.verifyMobile()
            tv_error_mobile.setVisibleOrGone(!isOk)
            if (!isOk) {
                et_mobile.requestFocus()
            }
            isOk
        }
        verifyLogic.addCheck(et_code, tv_error_code) {
            val isOk = loginVM.verifyCode()
            tv_error_code.setVisibleOrGone(!isOk)
            if (!isOk) {
                et_code.requestFocus()
            }
            isOk
        }

        // Focus goes to the code field before the send request, ready for the incoming code.
        btn_send_code.setOnClickListener {
            et_code.requestFocus()
            loginVM.onClickSendCode(btn_send_code)
        }

        btn_login.setOnClickListener {
            if (verifyLogic.doVerify()) {
                // An exception returns early. A null or non-OK payload leaves the screen open.
                // Success closes the whole host activity, not just this fragment.
                loginVM.doLogin(view, true) { payload, ex ->
                    if (ex != null) {
                        return@doLogin
                    }

                    baseActivity?.let {
                        if (payload != null && payload.isOk()) {
                            it.finish()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Repeated on every resume and applied only under a LoginActivity host.
        baseActivity?.let {
            if (it is LoginActivity) {
                it.updateTitle("短信登录")
            }
        }
    }
}
