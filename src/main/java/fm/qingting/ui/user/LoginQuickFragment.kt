/*
 * Drives a login screen that offers both mobile-plus-code login and QR-code login, backed by a
 * LoginViewModel scoped to the hosting activity. Field checks are registered with VerifyLogic and
 * must pass before a login request is sent. QR login is a polling loop on the base fragment's
 * handler: onResume posts taskGetQR, the qrCodeData observer schedules a status poll, and the
 * qrStatusData observer re-posts that poll every REFRESH_DELAY or fetches a new code on failure or
 * expiry. onPause removes both tasks, so polling runs only while the fragment is resumed.
 */
package fm.qingting.ui.user

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.framework.base.BaseFragment

import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentLoginBinding
import fm.qingting.logic.VerifyLogic
import fm.qingting.util.Trace
import fm.qingting.util.prepareHttpUrl
import fm.qingting.util.setVisible
import fm.qingting.viewmodel.LoginViewModel

import kotlinx.android.synthetic.main.fragment_login.*

class LoginQuickFragment : BaseFragment() {
    lateinit var loginVM: LoginViewModel
    private val verifyLogic = VerifyLogic()
    val REFRESH_DELAY = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so other fragments asking the same activity get
        // the same instance; the non-null assertion throws if the fragment is not attached.
        loginVM = ViewModelProviders.of(baseActivity!!).get(LoginViewModel::class.java)
        arguments?.apply {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentLoginBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_login, container, false)
        binding.login = loginVM
        // Without a lifecycle owner, LiveData fields used in the layout would not push updates to
        // the views.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tv_link_license.text = Html.fromHtml(getString(R.string.tv_link_license))

        // The lambda returns the mobile number's validity; on failure it shows the error label and
        // moves focus to the field, so the user lands on the first bad input.
        verifyLogic.addCheck(et_mobile, tv_error_mobile) {
            val valid = loginVM.verifyMobile()
            tv_error_mobile.setVisible(!valid)
            if (!valid) et_mobile.requestFocus()
            valid
        }

        verifyLogic.addCheck(et_code, tv_error_code) {
            val valid = loginVM.verifyCode()
            tv_error_code.setVisible(!valid)
            if (!valid) et_code.requestFocus()
            valid
        }

        btn_send_code.setOnClickListener {
            et_code.requestFocus()
            loginVM.onClickSendCode(btn_send_code)
        }
        btn_login.setOnClickListener {
            // Any failed check stops the click before a network request is made.
            if (!verifyLogic.doVerify()) return@setOnClickListener

            // Errors are ignored here; the activity is finished only when the payload reports
            // isOk.
            loginVM.doLogin(baseActivity, true) { payload, e ->
                if (e != null) return@doLogin
                baseActivity?.apply {
                    if (payload?.isOk == true) {
                        finish()
                    }
                }
            }
        }
        btn_login_mobile.setOnClickListener { et_mobile.requestFocus() }
        btn_register.setOnClickListener { (baseActivity as? LoginActivity)?.onClickRegister(it) }
        btn_forgot.setOnClickListener { (baseActivity as? LoginActivity)?.onClickForgot(it) }

        loginVM.qrCodeData.apply {
            observe(viewLifecycleOwner, Observer {
                if (it != null && it.isOk) {
                    // A good code starts status polling after 1000 ms and loads the image, while a
                    // null or failed response retries fetching a code after the same delay.
                    handler.postDelayed(taskGetQRStatus, REFRESH_DELAY)
                    Glide.with(baseActivity).load(prepareHttpUrl(it.data?.qrcode_url)).fitCenter().into(iv_qr)
                } else {
                    handler.postDelayed(taskGetQR, REFRESH_DELAY)
                }
            })
        }

        loginVM.qrStatusData.apply {
            observe(viewLifecycleOwner, Observer {
                if (it == null || it.isOk.not()) {
                    handler.postDelayed(taskGetQR, REFRESH_DELAY)
                    return@Observer
                }
                // A missing status returns without rescheduling, so polling stays stopped until
                // the next onResume.
                val status = it.data?.qrcode_status ?: return@Observer
                // An empty status or "init" shows the init layer; for "scan" only layer_scaned is
                // visible.
                layer_init?.setVisible(TextUtils.isEmpty(status) || status == "init")
                layer_scaned?.setVisible(status == "scan")
                layer_deny?.setVisible(status == "deny")

                Trace.d(TAG, "status:$status")
                // For "expire", taskGetQR and the status task below are both posted with equal
                // delays; taskGetQR runs first and removes the status task, so a fresh code is
                // fetched.
                when (status) {
                    "expire" -> handler.postDelayed(taskGetQR, REFRESH_DELAY)
                    // still waiting for the user: keep polling
                    "deny", "init", "scan" -> {
                    }
                    "authorize" -> baseActivity?.finish() ?: return@Observer
                    else -> {
                        // An unrecognised status falls back to showing the init layer and keeps
                        // polling.
                        layer_init?.setVisible(true)
                    }
                }

                handler.postDelayed(taskGetQRStatus, REFRESH_DELAY)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting without delay fetches a fresh code as soon as the screen resumes.
        handler.post(taskGetQR)
        baseActivity?.apply {
            if (this is LoginActivity) this.updateTitle("登录蜻蜓FM")
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(taskGetQR)
        handler.removeCallbacks(taskGetQRStatus)
    }

    inner class TaskGetQR: Runnable {
        override fun run() {
            // Both tasks clear all pending callbacks first so only one request chain stays
            // scheduled at a time.
            handler.removeCallbacks(taskGetQRStatus)
            handler.removeCallbacks(taskGetQR)
            loginVM.getQrCode()
        }
    }
    var taskGetQR = TaskGetQR()

    inner class TaskGetQRStatus: Runnable {
        override fun run() {
            handler.removeCallbacks(taskGetQRStatus)
            handler.removeCallbacks(taskGetQR)
            loginVM.getQrStatus()
        }
    }
    val taskGetQRStatus = TaskGetQRStatus()

    val taskTimeoutScan: Runnable = Runnable {

    }

    companion object {
        val TAG = LoginQuickFragment::class.java.simpleName
        /**
         * An empty arguments bundle means arguments is non-null when onCreate reads it.
         */
        @JvmStatic
        fun newInstance() = LoginQuickFragment().apply { arguments = Bundle() }
    }
}
