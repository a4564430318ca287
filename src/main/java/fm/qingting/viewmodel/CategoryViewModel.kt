/*
 * Fetches the navigation bar and exposes only entries whose type is "CategoryTab". navbar sets
 * pageStatus to Loading and sends the request, with up to three attempts because of retry(2), into
 * categoryResult. categories maps each payload: it updates pageStatus from the payload and
 * rebuilds the cached list. Transformations.map only runs while categories has an active observer.
 */
package fm.qingting.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations

import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.base.BaseViewModel
import fm.qingting.base.PageStatus
import fm.qingting.bean.CategoryItemBeanV4
import fm.qingting.util.PayloadLiveData
import fm.qingting.util.subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class CategoryViewModel : BaseViewModel() {
    private val categoryResult: PayloadLiveData<List<CategoryItemBeanV4>> = PayloadLiveData()
    /**
     * Kept between payloads: a failed payload leaves it unchanged, so the previous list is emitted
     * again.
     */
    private val categoresCache = ArrayList<CategoryItemBeanV4>()

    val categories: LiveData<List<CategoryItemBeanV4>>

    init {
        categories = Transformations.map(categoryResult, {
            pageStatus.value = PageStatus.from(it)
            if (it.isOk) {
                categoresCache.clear()
                it.data?.forEach { v ->
                    if (v.type == "CategoryTab") {
                        categoresCache.add(v)
                    }
                }
            }
            // The same list instance is returned on every emission.
            categoresCache
        })

    }

    fun navbar() {
        pageStatus.value = PageStatus.Loading
        QtRepository.apiRecpage(App.appCtx)
            .navbar()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .retry(2)
            .subscribe(categoryResult, javaClass.simpleName)
    }
}
