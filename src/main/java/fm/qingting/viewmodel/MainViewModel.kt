/*
 * Fetches the main group list. Each getGroups call builds a new request that is retried up to
 * twice, runs on the io scheduler, delivers on the main thread and is returned through toLivedata.
 */
package fm.qingting.viewmodel

import android.annotation.SuppressLint

import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.base.BaseViewModel
import fm.qingting.bean.GroupBean
import fm.qingting.util.PayloadLiveData
import fm.qingting.util.toLivedata

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class MainViewModel:BaseViewModel(){
    companion object {
        val TAG=MainViewModel::class.java.simpleName
    }

    fun getGroups():PayloadLiveData<List<GroupBean>>{
        return QtRepository.api(App.appCtx).mainGroup()
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toLivedata()
    }
}
