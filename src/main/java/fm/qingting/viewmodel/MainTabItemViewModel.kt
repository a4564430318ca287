/*
 * Loads one category's recommendation page and exposes a filtered view of it. doLoad reads the id
 * from param, fetches on the io scheduler with up to two retries, and writes data to catpage only
 * on an ok payload, while pageStatus follows each outcome. recommendList then refilters every new
 * catpage value.
 */
package fm.qingting.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations

import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.base.BaseViewModel
import fm.qingting.base.PageStatus
import fm.qingting.bean.CategoryItemBeanV4
import fm.qingting.bean.RecpageBeanV5
import fm.qingting.util.Trace

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainTabItemViewModel : BaseViewModel(){
    val param = MutableLiveData<CategoryItemBeanV4>()

    val catpage = MutableLiveData<List<RecpageBeanV5>>()

    /**
     * Shared by every mapping, which clears and refills it, so recommendList emits this same list
     * instance each time.
     */
    private val recommendListCache=ArrayList<RecpageBeanV5>()

    val recommendList=Transformations.map(catpage){
        recommendListCache.clear()
        // only Recommend entries whose first item links to a Channel are kept
        it.filter {channel->
            channel.type.equals("Recommend") &&
            channel.data?.data?.firstOrNull()?.link?.type.equals("Channel",false)
        }.forEach {
            recommendListCache.add(it)
        }
        recommendListCache
    }

    fun doLoad(){
        // With no param or a null categoryId this returns before touching pageStatus, so param
        // must be set first.
        val curId = param.value?.categoryId ?: return
        pageStatus.value= PageStatus.Loading
        val disposable =QtRepository.apiRecpage(App.appCtx)
                .catpageV5(curId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retry(2)
                .subscribe(
                        {
                            // Only a payload that is ok updates catpage.
                            pageStatus.value= PageStatus.from(it)
                            if(it.isOk){
                                catpage.value=it.data
                            }
                        },{
                    pageStatus.value= PageStatus.from(it)
                    Trace.e(javaClass.simpleName,"",it)
                })
        disposable.handleLifecycle(this)
    }
}
