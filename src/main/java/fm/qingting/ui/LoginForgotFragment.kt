/*
 * Runs the password-reset screen. It binds a data-bound layout to a LoginViewModel shared through
 * the activity and registers field checks with a VerifyLogic. On confirm, it sends the reset
 * request through the view model. loginVM must be set in onCreate before onCreateView binds it,
 * and the checks wait for onViewCreated, when the synthetic views exist. A successful reset hands
 * off to the host LoginActivity's normal-login action.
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
import fm.qingting.app.databinding.FragmentLoginForgotBinding
import fm.qingting.logic.VerifyLogic
import fm.qingting.ui.user.LoginActivity
import fm.qingting.util.setVisibleOrGone
import fm.qingting.viewmodel.LoginViewModel

import kotlinx.android.synthetic.main.fragment_login_forgot.*

class LoginForgotFragment : BaseFragment() {
    companion object {
        val TAG = "LoginForgotFragment"

        @JvmStatic
        fun newInstance(): LoginForgotFragment {
            val fragment = LoginForgotFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var loginVM: LoginViewModel
    val verifyLogic: VerifyLogic = VerifyLogic()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the host activity, so the fragment gets the same LoginViewModel instance as
        // the activity and anything else scoped to it; the !! throws if no BaseActivity is
        // attached yet.
        loginVM = ViewModelProviders.of(baseActivity!!).get(LoginViewModel::class.java)

        arguments?.run {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentLoginForgotBinding>(inflater, R.layout.fragment_login_forgot, container, false)
        binding.login = loginVM
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each check shows its error label only on failure and moves focus to the failing field; a
        // passing check hides the label again.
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
        verifyLogic.addCheck(et_code, tv_error_code) {
            val isOk = loginVM.verifyCode()
            if (!isOk) {
                et_code.requestFocus()
            }
            isOk
        }
        verifyLogic.addCheck(et_password, tv_error_password) {
            val isOk = loginVM.verifyPassword()
            tv_error_password.setVisibleOrGone(!isOk)
            if (!isOk) {
                et_password.requestFocus()
            }
            isOk
        }

        // Focus moves to the code field before the request, so the user can type the code once it
        // arrives.
        btn_send_code.setOnClickListener {
            et_code.requestFocus()
            loginVM.onClickSendCode(btn_send_code)
        }

        btn_ok.setOnClickListener {
            if (verifyLogic.doVerify()) {
                // Reached only when doVerify returns true. An exception ends the callback with no
                // UI change. A null or failed payload does nothing. Only an OK payload under a
                // LoginActivity host switches to normal login.
                loginVM.doForgot(view) { payload, ex ->
                    if (ex != null) {
                        return@doForgot
                    }

                    baseActivity?.let {
                        if (payload != null && payload.isOk) {
                            if (it is LoginActivity) {
                                it.onClickLoginNormal(btn_ok)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Set in onResume so the title is restored each time this fragment returns to the front,
        // and only when the host is a LoginActivity.
        baseActivity?.let {
            if (it is LoginActivity) {
                it.updateTitle("重置密码")
            }
        }
    }
}
