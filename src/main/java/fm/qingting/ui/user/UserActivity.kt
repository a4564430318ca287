package fm.qingting.ui.user

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle

import fm.qingting.app.Consts
import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityUserBinding
import fm.qingting.ui.BasePlayerActivity
import fm.qingting.ui.LicenceActivity
import fm.qingting.ui.payment.QTCoinChargeActivity

/**
 * The user centre: avatar, name, mobile, VIP mark and status and the coin balance, with VIP
 * purchase, coin charge and log out.
 */
class UserActivity : BasePlayerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityUserBinding = DataBindingUtil.setContentView(this, R.layout.activity_user)
        binding.userVM = userVM
        binding.paymentVM = paymentVM
        // A lifecycle owner is set so the LiveData used in the layout updates the views.
        binding.lifecycleOwner = this

        userVM.user.observe(this, Observer { binding.user = it })
        userVM.account.observe(this, Observer { binding.account = it?.data })
        // A null membership leaves the status text empty.
        userVM.mainVipStatus.observe(this, Observer { binding.tvStatus.text = it?.desc })

        binding.llLinkVipLicence.setOnClickListener { LicenceActivity.start(this, Consts.LINK_VIP_LICENCE) }
        // 0f means no purchase is pending, so the charge screen chooses the default coin item.
        binding.btnCharge.setOnClickListener { QTCoinChargeActivity.start(this, 0f) }
        binding.ivChargeHelp.setOnClickListener {
            TipsUserBalanceFragment.newInstance().show(supportFragmentManager, TipsUserBalanceFragment.TAG)
        }
        binding.btnLogout.setOnClickListener {
            // Logging out goes through LogoutFragment rather than happening on the click.
            LogoutFragment.newInstance().show(supportFragmentManager, "logout")
        }
    }

    /**
     * Back from VIP purchase or a coin charge: the balance and VIP state may have changed.
     */
    override fun onRestart() {
        super.onRestart()
        userVM.synUserState()
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, UserActivity::class.java))
        }
    }
}
