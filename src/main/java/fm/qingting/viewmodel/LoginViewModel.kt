/*
 * Runs a phone login screen. Its observable fields are bound to views, and a custom keypad builds
 * either a phone number or a verification code in one shared buffer. It sends login, registration,
 * password-reset, verification-code and QR-code requests through QtRepository. Each request
 * subscribes on the IO scheduler and delivers on the main thread, and most are tied to this view
 * model's lifecycle through handleLifecycle. A successful login or an authorized QR status stores
 * the user in Store. getQrStatus can only poll after getQrCode has put a code into qrCodeData.
 */
package fm.qingting.viewmodel

import android.content.Context
import android.databinding.ObservableField
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import fm.qingting.analyst.ModEvent
import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.base.BaseViewModel
import fm.qingting.bean.QrCodeBean
import fm.qingting.bean.QrStatusBean
import fm.qingting.bean.UserBean
import fm.qingting.ui.LicenceActivity
import fm.qingting.util.Payload
import fm.qingting.util.PayloadLiveData
import fm.qingting.util.Store
import fm.qingting.util.Trace
import fm.qingting.util.VerifyUtil
import fm.qingting.util.showToast
import fm.qingting.util.subscribe
import fm.qingting.widget.LoginTimer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Timer

open class LoginViewModel(): BaseViewModel() {

    val phone: ObservableField<String> = ObservableField("")
    val password: ObservableField<String> = ObservableField("")
    val code: ObservableField<String> = ObservableField("")
    /**
     * Handed to LoginTimer together with the count 60 once a verification code has been sent.
     */
    val codeTimer = ObservableField(0)
    /**
     * Keypad mode: 1 means digits go into code, and any other value means they go into phone. It
     * becomes 1 only after a verification code is sent successfully, and init or onResend set it
     * back to 0.
     */
    val state = ObservableField(0)
    /**
     * One buffer serves both phone and code entry, so it is cleared whenever the mode switches to
     * code entry and in init.
     */
    val buff = StringBuffer()

    val qrCodeData = PayloadLiveData<QrCodeBean>()
    val qrStatusData = PayloadLiveData<QrStatusBean>()

    /**
     * Runs once at construction. Each later call to init registers one more observeForever
     * observer on qrStatusData.
     */
    init {
        init()
    }

    fun init(){
        buff.setLength(0)
        state.set(0)
        phone.set("")
        password.set("")
        code.set("")

        qrStatusData.observeForever {
            if(it?.data != null){
                val bean = it.data
                // The status bean is a UserBean: when the status is "authorize", it is stored as the
                // logged-in user.
                if(bean!!.qrcode_status == "authorize" ){
                    Store.store.setUser(App.appCtx, bean)
                    ModEvent("QRScan").send()
                }
            }
        }
    }

    /**
     * The payload is pushed into qrCodeData by the project's subscribe extension, and the returned
     * Disposable lets the caller stop the request.
     */
    fun getQrCode(): Disposable {
        val obas: Observable<Payload<QrCodeBean>> = QtRepository.apiUser(App.appCtx).getQrCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        return obas.subscribe(qrCodeData)
    }

    fun getQrStatus(): Disposable? {
        // Returns null without sending a request while qrCodeData holds no code_id, for example
        // before getQrCode's payload has arrived.
        val code_id: String = qrCodeData.value?.data?.code_id ?: return null
        val obas: Observable<Payload<QrStatusBean>> = QtRepository.apiUser(App.appCtx).getQrStatus(code_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        return obas.subscribe(qrStatusData)
    }

    fun onClickSendCode(view: View) {
        val phone = phone.get() ?: ""
        // Only an entry of exactly 11 characters triggers sending. A 10-digit entry such as
        // "1360000000" does nothing.
        if (phone.length != 11 || view.context == null) return
        doSendVerifyCode(phone)
    }

    fun onClickLicenceLink(view: View) {
        view.context?.let { LicenceActivity.start(it) }
    }

    /**
     * byCode picks the verify_code login over the password login. action receives either the
     * payload or the throwable, and it runs before any toast is shown.
     */
    fun doLogin(ctx: Context?, byCode: Boolean = false, action: ((p: Payload<UserBean>?, e: Throwable?) -> Unit)? = null) {
        ctx ?: return
        // A null phone stops before the analytics event is sent, while a null code or password
        // becomes an empty string.
        val phone = phone.get() ?: return
        val code: String = code.get() ?: ""
        val password: String = password.get() ?: ""

        ModEvent(if (byCode) "messageLogin" else "login").send()

        QtRepository.apiUser(App.appCtx).run {
            if (byCode) {
                login(user_id = phone, verify_code = code)
            } else {
                login(user_id = phone, password = password)
            }
        }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    action?.invoke(it, null)
                    if (it.isOk) {
                        // The user is stored only when the response is ok and carries data.
                        it.data?.let { Store.store.setUser(App.appCtx, it) }
                        ctx.showToast("登录成功", Toast.LENGTH_SHORT)
                    } else {
                        ctx.showToast(it.message, Toast.LENGTH_SHORT)
                    }
                }, {
                    action?.invoke(null, it)
                    Trace.e(LoginViewModel.TAG, "", it)
                }).handleLifecycle(this)
    }

    /**
     * Any null field among phone, code and password ends the call before the analytics event is
     * sent. On success only a toast is shown.
     */
    fun doForgot(view: View, action: ((p: Payload<Any>?, e: Throwable?) -> Unit)?) {
        val ctx = view.context ?: return
        val phone = phone.get() ?: return
        val code = code.get() ?: return
        val password = password.get() ?: return

        ModEvent("forgotPassword").send()

        QtRepository.apiUser(App.appCtx)
                .forgotPassword(phone, code, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    action?.invoke(it, null)
                    if (it.isOk) {
                        ctx.showToast("重置成功", Toast.LENGTH_SHORT)
                    } else {
                        ctx.showToast(it.message, Toast.LENGTH_SHORT)
                    }
                }, {
                    action?.invoke(null, it)
                    Trace.e(TAG, "", it)
                })
                .handleLifecycle(this)
    }

    /**
     * Uses the same null checks and callback order as doForgot. A successful registration stores
     * no user.
     */
    fun doRegister(view: View, action: ((p: Payload<Any>?, e: Throwable?) -> Unit)?) {
        val ctx = view.context ?: return
        val phone = phone.get() ?: return
        val code = code.get() ?: return
        val password = password.get() ?: return

        ModEvent("register").send()

        QtRepository.apiUser(App.appCtx)
                .register(register_id = phone, verify_code = code, password = password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    action?.invoke(it, null)
                    if (it.isOk) {
                        ctx.showToast("注册成功", Toast.LENGTH_SHORT)
                    } else {
                        ctx.showToast(it.message, Toast.LENGTH_SHORT)
                    }
                }, {
                    action?.invoke(null, it)
                    Trace.e(TAG, "", it)
                })
                .handleLifecycle(this)
    }

    fun onCLickLogin(view: View) {

    }

    fun onClickForgot(view: View) {

    }
    fun onClickMobileLogin(view: View) {

    }
    fun onClickRegister(view: View) {

    }

    fun testData() {
        phone.set("13600000000")
    }

    fun onResend(view: View) {
        // Sends digit keys back to phone entry and leaves buff as it is.
        state.set(0)
    }

    /**
     * On success, a Timer starts LoginTimer at once and repeats every 1000 ms. The buffer is then
     * cleared and the mode set to 1, so the following keys fill code. On failure a toast is shown
     * instead.
     */
    fun doSendVerifyCode(mobile: String) {
        QtRepository.apiUser(App.appCtx)
                .sendVerifyCode(mobile = mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Trace.d(javaClass.simpleName, it.code.toString())
                    val timer = Timer()
                    timer.scheduleAtFixedRate(LoginTimer(60, Handler(), codeTimer), 0, 1000)
                    buff.setLength(0)
                    state.set(1)

                }, {
                    App.appCtx.showToast("验证码获取失败，请稍侯再试")
                    Trace.e(javaClass.simpleName, "", it)
                }).handleLifecycle(this)
    }

    fun onKey(v: View) {
        // A key's numeric tag takes priority over its label. If the tag is missing or is not an
        // integer, the button text is parsed. -1 and -2 act as delete-last and clear.
        val tag: Int? = v.tag?.toString()?.toIntOrNull()
        // v must be a TextView, because any other View makes this cast throw ClassCastException.
        val text: CharSequence? = (v as TextView).text
        Trace.d(TAG, "tag:$tag text:$text")

        val value: Int? = tag
                ?: text?.toString()?.toIntOrNull()
        if (state.get() != 1) {
            inputPhone(v, value)
        } else {
            inputCode(v, value)
        }

    }

    /**
     * Digits 0 to 9 are appended, and the buffer is cut back to 11 characters. For example, "1234"
     * plus 5 gives "12345". -1 removes the last character and -2 empties the buffer. Any other
     * value, including null, changes nothing.
     */
    private fun inputCode(v: View, value: Int?) {
        if (value != null && value >= 0 && value <= 9) {
            buff.append(value)
            if (buff.length >= 11) {
                buff.setLength(11)
            }
            code.set(buff.toString())

        } else if (value == -1) {
            if (buff.length > 0) {
                buff.deleteCharAt(buff.length - 1)
            }
            code.set(buff.toString())
        } else if (value == -2) {
            buff.setLength(0)
            code.set(buff.toString())
        }


    }

    /**
     * Works like inputCode but also enforces a leading 1. Pressing 5 on an empty buffer gives "5",
     * which is then cleared, so phone stays "".
     */
    private fun inputPhone(v: View, value: Int?) {
        if (value != null && value >= 0 && value <=9) {
            buff.append(value)
            if (buff.length >= 11) {
                buff.setLength(11)
            }
            if(!buff.startsWith("1")){ // 只接受以 1 开头的号码
                buff.setLength(0)
            }
            phone.set(buff.toString())
        } else if (value == -1) {
            if (buff.length > 0) {
                buff.deleteCharAt(buff.length - 1)
            }
            phone.set(buff.toString())
        } else if (value == -2) {
            buff.setLength(0)
            phone.set(buff.toString())
        }
    }

    fun verifyMobile(): Boolean {
        val phone = phone.get()
        // The format check is delegated to VerifyUtil.isMobile once the number is known to be
        // non-empty.
        return !TextUtils.isEmpty(phone) && VerifyUtil.isMobile(phone)
    }

    fun verifyCode(): Boolean {
        val code: String? = code.get()
        // Accepts 4 to 6 characters inclusive: "12345" passes and "123" fails. The keypad allows
        // up to 11 digits, so a longer entry is rejected here.
        return !TextUtils.isEmpty(code) && code != null && code.length in 4..6
    }

    fun verifyPassword(): Boolean {
        val password: String? = password.get()
        // Accepts 6 to 20 characters inclusive.
        return !TextUtils.isEmpty(password) && password != null && password.length in 6..20
    }

    companion object {
        /**
         * The class's simple name, used as the log tag in Trace calls.
         */
        val TAG = LoginViewModel::class.java!!.getSimpleName()
    }
}
