/*
 * Fetches VIP charge data and splits it into observable parts. vipCharge starts a new request,
 * feeds it into result and returns the Disposable, so the caller decides when to cancel it. user,
 * account and vipInfo map result's data, and vipItems maps vipInfo. Each of them yields null when
 * result or its data is null.
 */
package fm.qingting.viewmodel

import android.arch.lifecycle.Transformations

import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.base.BaseViewModel
import fm.qingting.bean.VipChargeBean
import fm.qingting.util.PayloadLiveData
import fm.qingting.util.subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VipViewModel : BaseViewModel() {
    val result = PayloadLiveData<VipChargeBean>()
    val user = Transformations.map(result) {
        it?.data?.user
    }
    val account = Transformations.map(result) {
        it?.data?.account
    }
    val vipInfo = Transformations.map(result) {
        it?.data?.vip
    }
    val vipItems = Transformations.map(vipInfo) {
        it?.items
    }

    fun vipCharge():Disposable{
        val observable = QtRepository.api(App.appCtx).vipChargeOtt()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        return observable.subscribe(result)
    }
}
