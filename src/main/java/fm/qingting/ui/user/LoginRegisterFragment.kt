/*
 * Builds the sign-up screen for the host activity. The layout is data-bound to a LoginViewModel
 * scoped to that activity, so other screens of the same activity share the entered values. Each
 * input field registers a validation callback with a VerifyLogic instance. The register button
 * first runs those callbacks through doVerify and only then asks the view model to register. A
 * successful reply hands control to the host LoginActivity's normal-login handler.
 */
package fm.qingting.ui.user

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.framework.base.BaseFragment

import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentLoginRegisterBinding
import fm.qingting.logic.VerifyLogic
import fm.qingting.util.setVisibleOrGone
import fm.qingting.viewmodel.LoginViewModel

class LoginRegisterFragment : BaseFragment() {

    companion object {
        val TAG = LoginRegisterFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(): LoginRegisterFragment {
            val fragment = LoginRegisterFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var loginVM: LoginViewModel
    val verifyLogic: VerifyLogic = VerifyLogic()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping by activity returns the same LoginViewModel instance to every fragment of that
        // activity; the `!!` throws if getBaseActivity returns null at this point.
        loginVM = ViewModelProviders.of(getBaseActivity()!!).get(LoginViewModel::class.java)
        arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // DataBinding
        val binding: FragmentLoginRegisterBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_login_register, container, false)
        binding.login = loginVM
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // bound views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvLinkLicense: TextView = view!!.findViewById(R.id.tv_link_license)
        // Html.fromHtml turns the markup in the string resource into styled text for the license
        // link.
        tvLinkLicense.text = Html.fromHtml(this.getString(R.string.tv_link_license))
        (view!!.findViewById(R.id.et_mobile) as EditText).let {
            // Each registered check follows one pattern: ask the view model whether the field is
            // valid, show the error label only when it is not, move focus to the failing field,
            // and return the result to VerifyLogic.
            verifyLogic.addCheck(it, view!!.findViewById(R.id.tv_error_mobile)) {
                val isValid = loginVM.verifyMobile()
                view!!.findViewById<View>(R.id.tv_error_mobile).setVisibleOrGone(!isValid)
                if (!isValid) {
                    view!!.findViewById<EditText>(R.id.et_mobile).requestFocus()
                }
                return@addCheck isValid
            }
        }
        (view!!.findViewById(R.id.et_code) as EditText).let {
            verifyLogic.addCheck(it, view!!.findViewById(R.id.tv_error_code)) {
                val isValid = loginVM.verifyCode()
                view!!.findViewById<View>(R.id.tv_error_code).setVisibleOrGone(!isValid)
                if (!isValid) {
                    view!!.findViewById<EditText>(R.id.et_code).requestFocus()
                }
                return@addCheck isValid
            }
        }
        (view!!.findViewById(R.id.et_code) as EditText).let {
            verifyLogic.addCheck(it, view!!.findViewById(R.id.tv_error_code)) {
                val isValid = loginVM.verifyCode()
                if (!isValid) {
                    view!!.findViewById<EditText>(R.id.et_code).requestFocus()
                }
                return@addCheck isValid
            }
        }

        (view!!.findViewById(R.id.et_password) as EditText).let {
            verifyLogic.addCheck(it, view!!.findViewById(R.id.tv_error_password)) {
                val isValid = loginVM.verifyPassword()
                view!!.findViewById<View>(R.id.tv_error_password).setVisibleOrGone(!isValid)
                if (!isValid) {
                    view!!.findViewById<EditText>(R.id.et_password).requestFocus()
                }
                return@addCheck isValid
            }
        }

        val btnSendCode = view!!.findViewById(R.id.btn_send_code) as TextView
        // Focus moves to the code field before the request, so the user can type the received code
        // straight away.
        btnSendCode.setOnClickListener {
            (view!!.findViewById(R.id.et_code) as EditText).requestFocus()
            loginVM.onClickSendCode(view!!.findViewById(R.id.btn_send_code))
        }
        val btnRegister = view!!.findViewById(R.id.btn_register) as Button
        btnRegister.setOnClickListener {
            // Registration is attempted only when doVerify reports success.
            if (verifyLogic.doVerify()) {
                // The callback returns early when t is non-null, and goes on only when
                // payload.isOk is exactly true; a null payload yields null, which is not true, so
                // nothing happens.
                loginVM.doRegister(view) { payload, t ->
                    if (t != null) {
                        return@doRegister
                    }
                    // The activity is read again inside the callback because the fragment may be
                    // detached by the time the reply arrives; null skips the hand-off.
                    val ctx: Context? = getBaseActivity()
                    if (null != ctx) {
                        if (payload?.isOk == true) {
                            if (ctx is LoginActivity) {
                                (view!!.findViewById(R.id.btn_register) as Button).let {
                                    // The register button is passed as the clicked view to the
                                    // activity's login handler.
                                    ctx.onClickLoginNormal(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Setting the title in onResume restores it every time this fragment returns to the
        // foreground, not only on first display.
        getBaseActivity()?.let {
            if (it is LoginActivity) {
                it.updateTitle("注册蜻蜓FM账号")
            }
        }
    }
}
