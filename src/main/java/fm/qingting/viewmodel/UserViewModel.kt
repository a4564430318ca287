package fm.qingting.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.databinding.ObservableBoolean
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View

import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.app.AppDatabase
import fm.qingting.app.ApplinkHandler
import fm.qingting.base.BaseViewModel
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.MeberShip
import fm.qingting.bean.PaymentAccountBean
import fm.qingting.bean.UserBean
import fm.qingting.bean.UserFavorBean
import fm.qingting.ui.AlertFragment
import fm.qingting.ui.user.LoginActivity
import fm.qingting.ui.user.UserActivity
import fm.qingting.ui.vip.VipNewActivity
import fm.qingting.util.PayloadLiveData
import fm.qingting.util.Store
import fm.qingting.util.Trace
import fm.qingting.util.subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The user of a screen and its fragments: the stored user, VIP state, coin account and favourites,
 * refreshed from the servers; its clicks open the user centre, the login screen and VIP purchase.
 */
class UserViewModel : BaseViewModel() {

    val user = MutableLiveData<UserBean>()
    private val vip = ObservableBoolean(false)
    val mainVipStatus = MutableLiveData<MeberShip>()
    val account = PayloadLiveData<PaymentAccountBean>()
    // Favourites on the server (logged in) and in Room (logged out).
    val listFavor = PayloadLiveData<List<UserFavorBean>>()
    /**
     * Room's favourites are read whatever the login state, and the query updates when the table
     * changes.
     */
    val localFavorData: LiveData<List<UserFavorBean>> = AppDatabase.get(App.appCtx).userDao().listFavor()

    init {
        // The stored user is read at once, so the first observers see it.
        synUserState()
    }

    fun isLogin(): Boolean = Store.store.checkLogin(App.appCtx)

    fun isVip(): ObservableBoolean = vip

    /**
     * Reads the stored user again; when logged in, also its bind info, account and favourites.
     */
    fun synUserState() {
        // The user and the VIP state are read even when logged out, so a log out clears what the
        // header shows.
        user.value = Store.store.getUser(App.appCtx)
        synMainVipInfo()
        if (!isLogin()) return
        synUserBindInfo()
        synAccountInfo()
        QtRepository.apiUser(App.appCtx).getFavors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(listFavor, "收藏")
                .handleLifecycle(this)
    }

    fun synUserBindInfo() {
        val stored = Store.store.getUser(App.appCtx)
        // Needs a stored user while logged in. Its qingting_id and access_token are then assumed
        // set.
        if (stored == null || !isLogin()) return
        QtRepository.apiUser(App.appCtx).getUserInfo(stored.qingting_id!!, stored.access_token!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only while the same user is still stored: a log out meanwhile stays.
                    if (it.isOk && it.data != null && Store.store.getUser(App.appCtx)?.qingting_id == stored.qingting_id) {
                        stored.bind_info = it.data?.bind_info
                        Store.store.setUser(App.appCtx, stored)
                        // user changes only on this matching reply.
                        user.value = stored
                    }
                }, {
                    Trace.e(TAG, "", it)
                }).handleLifecycle(this)
    }

    fun synAccountInfo() {
        QtRepository.apiPayment(App.appCtx).account()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(account, "账户")
                .handleLifecycle(this)
    }

    /**
     * The membership the main page shows; its state "active" makes the user a VIP.
     */
    fun synMainVipInfo() {
        QtRepository.apiEntry(App.appCtx).mainVipStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.isOk) {
                        mainVipStatus.value = it.data?.membership
                        // VIP needs both a login and the "active" state, so a logged-out user is
                        // never VIP.
                        vip.set(isLogin() && it.data?.membership?.state == "active")
                    }
                }, {
                    Trace.e(TAG, "", it)
                }).handleLifecycle(this)
    }

    fun onClickLogout(view: View) {
        // The user is cleared first, so synUserState sees a log out and skips the account and
        // favourites.
        Store.store.clearUser(App.appCtx)
        // VIP is cleared at once rather than waiting for the server's answer.
        vip.set(false)
        synUserState()
    }

    fun onClickUserButton(view: View) {
        if (isLogin()) UserActivity.start(view.context) else LoginActivity.start(view.context)
    }

    fun onClickMainVipButton(view: View) = startVipNew(view.context)

    fun onClickUserVipButton(view: View) = startVipNew(view.context)

    fun onClickVipNew(view: View) = startVipNew(view.context)

    /**
     * Opens the album's VIP entry link (VIP purchase when it has none); action runs when a link
     * action (e.g. a code redeemed) finishes.
     */
    fun onClickAlbumVipButton(view: View, entry: AlbumBean.VipEntry?, action: ((Bundle) -> Unit)? = null) {
        if (!checkLogin(view.context)) return
        // With no entry or no url, VIP purchase opens instead.
        entry?.url?.let { ApplinkHandler.handle(view.context, it, action) } ?: VipNewActivity.start(view.context)
    }

    private fun startVipNew(ctx: Context) {
        if (checkLogin(ctx)) VipNewActivity.start(ctx)
    }

    // A logged-out user gets the login prompt instead.
    private fun checkLogin(ctx: Context): Boolean {
        if (isLogin()) return true
        // The prompt needs a FragmentActivity. From any other context this only returns false.
        if (ctx is FragmentActivity) {
            AlertFragment.newLogin("您还未登录，登录后开通会员", "放弃", "去登录")
                    .show(ctx.supportFragmentManager, "loginCheck")
        }
        return false
    }
}
