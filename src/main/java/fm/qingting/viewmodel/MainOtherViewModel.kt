/*
 * Loads a category page through the API service: the request runs on an IO thread, results come
 * back on the main thread, and only payloads marked ok are published to catpage.
 */
package fm.qingting.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import fm.qingting.app.App
import fm.qingting.app.QtService
import fm.qingting.bean.CatPageBean
import fm.qingting.bean.Payload
import fm.qingting.util.Trace

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainOtherViewModel : ViewModel() {
    /**
     * Keeps its previous value when a payload is not ok or the request fails.
     */
    public val catpage = MutableLiveData<CatPageBean>()

    fun get(categroyId: Int) {
        QtService.api(App.appCtx)
                .catpage(categroyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ payload: Payload<CatPageBean> ->
                    if (payload.isOk) catpage.value = payload.data
                }, {
                    Trace.e(javaClass.simpleName, "", it)
                })
    }
}
