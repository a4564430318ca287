/*
 * Loads one rank list at a time for a chosen RankType. getData sets Loading, records the type,
 * cancels any earlier request, then asks rank for the type's type and categoryId on the io
 * scheduler. An ok payload's data goes to dataChannel before pageStatus is updated, while an error
 * only sets pageStatus and is traced.
 */
package fm.qingting.viewmodel

import android.arch.lifecycle.MutableLiveData

import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.base.BaseViewModel
import fm.qingting.base.PageStatus
import fm.qingting.bean.RankChannelBean
import fm.qingting.bean.RankProgramBean
import fm.qingting.util.Trace

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RankViewModel:BaseViewModel(){
    val type=MutableLiveData<RankType>()
    val dataProgram =MutableLiveData<List<RankProgramBean>>()
    val dataChannel =MutableLiveData<List<RankChannelBean>>()
    private var rankDisposable: Disposable? = null

    fun getData(type: RankType){
        pageStatus.value= PageStatus.Loading
        this.type.value=type
        // Without this, a slower response for a previously chosen tab could arrive later and
        // overwrite the newer tab's data.
        rankDisposable?.dispose()
         val disposable = QtRepository.api(App.appCtx)
                .rank( type.type, type.categoryId)
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeOn(Schedulers.io())
                 .subscribe({ payload->
                    if(payload.isOk){
                        dataChannel.value = payload.data
                    }
                    pageStatus.value = PageStatus.from(payload)
                }, {cause->
                     pageStatus.value = PageStatus.from(cause)
                     Trace.e(javaClass.simpleName, "", cause)
                 })
        disposable.handleLifecycle(this)
        // Kept so the next getData call can cancel this request.
        rankDisposable = disposable
    }
}
