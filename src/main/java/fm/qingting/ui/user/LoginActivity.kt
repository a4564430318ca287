/*
 * Hosts the login fragments in one container. LoginQuickFragment is placed only on first creation.
 * Register and reset password replace it on the back stack, and onClickLoginNormal pops back to
 * it. When start passed both a user name and a password, they are written into LoginViewModel and
 * a password login runs at once, finishing the activity on an ok payload. updateTitle sets the
 * header text.
 */
package fm.qingting.ui.user

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.View

import com.framework.base.BaseActivity

import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityLoginBinding
import fm.qingting.ui.LoginForgotFragment
import fm.qingting.viewmodel.LoginViewModel

/**
 * The login screen: QR and SMS login, with register and reset password in its place; started with
 * a user name and a password it logs in by password at once and closes when that succeeds.
 */
class LoginActivity : BaseActivity() {

    lateinit var binding: ActivityLoginBinding
    val loginVM: LoginViewModel by lazy { ViewModelProviders.of(this).get(LoginViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // On recreation the fragment manager restores the current fragment itself; replacing it
        // here would throw the user back to quick login.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, LoginQuickFragment.newInstance())
                    .commit()
        }

        val userName = intent.getStringExtra(USER_NAME)
        val password = intent.getStringExtra(PASSWORD)
        // Also skipped on recreation, so a restored activity does not log in a second time; an
        // empty or null extra leaves the manual login path.
        if (savedInstanceState == null && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            loginVM.phone.set(userName)
            loginVM.password.set(password)
            // On a failed payload the screen stays open with the quick login fragment.
            loginVM.doLogin(this, false) { payload, _ ->
                if (payload?.isOk == true) finish()
            }
        }
    }

    fun updateTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Back to the login fragment from register or reset password.
     */
    fun onClickLoginNormal(view: View) {
        // Pops one entry; with an empty back stack, already on login, it does nothing.
        supportFragmentManager.popBackStack()
    }

    fun onClickRegister(view: View) = show(LoginRegisterFragment.newInstance())

    fun onClickForgot(view: View) = show(LoginForgotFragment.newInstance())

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit()
    }

    companion object {
        private const val USER_NAME = "userName"
        private const val PASSWORD = "password"

        /**
         * Both default to null, which opens the manual login path.
         */
        fun start(ctx: Context, userName: String? = null, password: String? = null) {
            Intent(ctx, LoginActivity::class.java).apply {
                putExtra(USER_NAME, userName)
                putExtra(PASSWORD, password)
                ctx.startActivity(this)
            }
        }
    }
}
