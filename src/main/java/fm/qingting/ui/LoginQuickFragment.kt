/*
 * Runs a login screen that offers two paths: a mobile-and-password form checked through
 * VerifyLogic before calling the shared LoginViewModel, and a QR code flow polled on the
 * fragment's handler. On resume, TaskGetQR fetches a code, shows it, and schedules
 * TaskGetQRStatus. That task polls every REFRESH_DELAY until the status is authorize, which
 * finishes the activity. On a fetch error or an expire status, control returns to TaskGetQR.
 * onPause removes both tasks, and each callback bails out when the fragment is no longer resumed,
 * so polling only runs while the screen is in front.
 */
package fm.qingting.ui

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.framework.base.BaseFragment

import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentLoginBinding
import fm.qingting.logic.VerifyLogic
import fm.qingting.util.Trace
import fm.qingting.util.setVisible
import fm.qingting.util.setVisibleOrGone
import fm.qingting.viewmodel.LoginViewModel

class LoginQuickFragment : BaseFragment() {
    companion object {
        val TAG = LoginQuickFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): LoginQuickFragment {
            val fragment = LoginQuickFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var loginVM: LoginViewModel

    val verifyLogic= VerifyLogic()

    val REFRESH_DELAY = 1000L

    /**
     * One instance per fragment, so removeCallbacks and postDelayed always refer to the same
     * Runnable object and can cancel it by identity.
     */
    var taskGetQR = TaskGetQR()

    val taskGetQRStatus = TaskGetQRStatus()

    val taskTimeoutScan = Runnable {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the host activity, so this fragment shares its state with
        // anything else fetching LoginViewModel from the same activity; the !! throws if no base
        // activity is attached yet.
        loginVM =
                ViewModelProviders.of(getBaseActivity()!! as FragmentActivity).get(LoginViewModel::class.java)

        arguments?.run {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentLoginBinding>(inflater, R.layout.fragment_login, container, false)
        binding.login = loginVM

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each check shows its error label only on failure and pulls focus back to the bad field;
        // its Boolean result is what the check reports to doVerify.
        verifyLogic.addCheck(
            requireView().findViewById(R.id.et_mobile),
            requireView().findViewById(R.id.tv_error_mobile)
        ) {
            val isOk = loginVM.verifyMobile()

            requireView().findViewById<TextView>(R.id.tv_error_mobile)
                    .setVisibleOrGone (!isOk)

            if(!isOk) {
                requireView().findViewById<EditText>(R.id.et_mobile)
                        .requestFocus()
            }

            return@addCheck isOk
        }

        verifyLogic.addCheck(
            requireView().findViewById(R.id.et_password),
            requireView().findViewById(R.id.tv_error_password)
        ) {
            val isOk = loginVM.verifyPassword()

            requireView().findViewById<TextView>(R.id.tv_error_password)
                .setVisibleOrGone (!isOk)

            if(!isOk) {
                requireView().findViewById<EditText>(R.id.et_password)
                    .requestFocus()
            }

            return@addCheck isOk
        }

        requireView().findViewById<Button>(R.id.btn_login).setOnClickListener {
            if (verifyLogic.doVerify())
            {
                // Errors and non-OK responses leave the screen as it is; only an OK response
                // finishes the activity.
                loginVM.doLogin(view) { response, throwable ->
                    if (throwable != null) {
                        return@doLogin
                    }

                    val activity = getBaseActivity() ?: return@doLogin
                    if (response?.isOk() == true) {
                        activity.finish()
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Restarts the QR chain on every resume, since onPause cancels whatever was pending.
        getHandler().post(taskGetQR)

        (getBaseActivity() as? LoginActivity)
                ?.updateTitle("登录蜻蜓FM")
    }

    override fun onPause() {
        super.onPause()

        getHandler().removeCallbacks(taskGetQR)
        getHandler().removeCallbacks(taskGetQRStatus)
    }

    inner class TaskGetQR : Runnable {
        override fun run() {
            // Clearing both tasks first keeps a single fetch-or-poll chain alive, even if onResume
            // posts again while one is still queued.
            getHandler().removeCallbacks(taskGetQRStatus)
            getHandler().removeCallbacks(taskGetQR)

            loginVM.getQrCode { response, throwable ->
                if (!isResumed) return@getQrCode
                if(throwable != null || (response?.isOk() != true)) {
                    // A failed or non-OK fetch retries after REFRESH_DELAY (1000 ms), so the
                    // fragment keeps asking for a code until one arrives or onPause removes the
                    // task.
                    getHandler().postDelayed(taskGetQR, REFRESH_DELAY)
                    return@getQrCode
                }

                // Status polling starts one second after a successful fetch, while Glide loads the
                // new code into the image.
                getHandler().postDelayed(taskGetQRStatus, REFRESH_DELAY)

                Glide.with(getBaseActivity() as FragmentActivity).load(response?.data?.qrcode_url)
                        .fitCenter()
                        .into(requireView().findViewById<ImageView>(R.id.iv_qr))
            }
        }
    }

    inner class TaskGetQRStatus : Runnable {
        override fun run() {
            getHandler().removeCallbacks(taskGetQRStatus)
            getHandler().removeCallbacks(taskGetQR)

            loginVM.getQrStatus { response, throwable ->
                if (!isResumed) return@getQrStatus
                // On a polling error a fresh QR code is fetched rather than retrying the status.
                if(throwable != null) {
                    getHandler().postDelayed(taskGetQR, REFRESH_DELAY)
                    return@getQrStatus
                }

                if(response?.isOk() == true) {
                    // A missing status returns before the repost at the end, so polling stops
                    // until the next resume.
                    val status: String = response.data?.qrcode_status ?: return@getQrStatus

                    // An empty status is shown the same as init.
                    requireView().findViewById<TextView>(R.id.layer_init)
                            ?.setVisible(TextUtils.isEmpty(status) || status == "init")

                    requireView().findViewById<LinearLayout>(R.id.layer_scaned)
                            ?.setVisible(status == "scan")

                    requireView().findViewById<LinearLayout>(R.id.layer_deny)
                            ?.setVisible(status == "deny")

                    Trace.d(TAG, "status:" + status)

                    when(status) {
                        "init" -> {}
                        "scan" -> { }
                        "deny" -> {}
                        "authorize" -> {
                            (getBaseActivity() ?: return@getQrStatus).finish()
                        }
                        "expire" -> {
                            // The repost at the end of this callback still queues a status poll.
                            // taskGetQR was posted first, so it normally runs first and removes
                            // that pending poll.
                            getHandler().postDelayed(taskGetQR, REFRESH_DELAY)
                        }
                        else -> {
                            // Any unrecognised status falls back to the init layer.
                            requireView().findViewById<TextView>(R.id.layer_init)
                                    ?.setVisible(true)
                        }
                    }
                }

                // Every OK or non-OK response without an error reaches this line, so polling
                // continues at one-second intervals.
                getHandler().postDelayed(taskGetQRStatus, REFRESH_DELAY)
            }
        }
    }
}
