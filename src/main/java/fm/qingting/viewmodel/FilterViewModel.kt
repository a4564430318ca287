/*
 * Loads the filter options for a channel and then the channels that match a chosen filter
 * attribute, and publishes the results through LiveData. getFilters stores the requested
 * FilterBean in param and puts the filter data into data. getContent puts one page of channels
 * into content and moves pageStatus from Loading to a status taken from the outcome. Both requests
 * run on an io thread and deliver on the main thread, where the LiveData setters run.
 */
package fm.qingting.viewmodel

import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData

import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.base.BaseViewModel
import fm.qingting.base.PageStatus
import fm.qingting.bean.ChannelBean
import fm.qingting.bean.ChannelFilterResultBean
import fm.qingting.bean.FilterBean
import fm.qingting.util.Trace

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class FilterViewModel : BaseViewModel() {
    val param = MutableLiveData<FilterBean>()
    val data = MutableLiveData<ChannelFilterResultBean>()
    val content = MutableLiveData<List<ChannelBean>>()

    fun getFilters(filterBean: FilterBean) {
        // This is set before the id check, so param is updated even when the bean has no id and no
        // request is made.
        param.value = filterBean
        val id = filterBean.id ?: return
        QtRepository.api(App.appCtx)
                .channelFilter(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { if (it.isOk) data.value = it.data },
                        { Trace.e(this.javaClass.simpleName, "", it) }
                )
                .handleLifecycle(this)
    }

    fun getContent(id: Int, attr: String, page: Int) {
        pageStatus.value = PageStatus.Loading
        QtRepository.api(App.appCtx).channels(id, attr, curpage = page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            // A non-ok response leaves content as it was, but pageStatus is still
                            // updated below.
                            if (it.isOk) {
                                content.value = it.data
                            }
                            pageStatus.value = PageStatus.from(it)
                        },
                        {
                            pageStatus.value = PageStatus.from(it)
                            Trace.e(this.javaClass.simpleName, "", it)
                        }
                )
                .handleLifecycle(this)
    }
}
