/*
 * Fetches the home recommendation page as soon as the model is constructed and builds two channel
 * lists from it. doLoad stores the response in hotpage. bannerList and freeList are both mapped
 * from hotpage, and each keeps the inner items of sections of one type whose link type is Channel.
 * The go methods open other screens using the context of the view passed in.
 */
package fm.qingting.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.view.View

import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.base.BaseViewModel
import fm.qingting.base.PageStatus
import fm.qingting.bean.RecpageBeanV5
import fm.qingting.bean.RecpageTypeItemData
import fm.qingting.ui.CategoryActivity
import fm.qingting.ui.RankActivity
import fm.qingting.ui.user.UserFavorActivity
import fm.qingting.util.Trace

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeViewModel : BaseViewModel() {
    private val hotpage = MutableLiveData<List<RecpageBeanV5>>()

    /**
     * This backing list is reused: every hotpage change clears it and refills it, and the same
     * instance is returned each time.
     */
    private val _banaerList = ArrayList<RecpageTypeItemData>()
    val bannerList: LiveData<List<RecpageTypeItemData>> = Transformations.map(hotpage) {
        _banaerList.clear()
        // For example, a Banner section holding three items, two of them linked to Channel, yields
        // a list of two; sections whose data is null are dropped by mapNotNull.
        it.filter { it.type == "Banner" }
                .map { it.data }
                .mapNotNull { it?.data }
                .flatten()
                .filter { it.link?.type == "Channel" }
                .forEach { _banaerList.add(it) }
        _banaerList
    }

    private val _freeList = ArrayList<RecpageTypeItemData>()
    val freeList = Transformations.map(hotpage) {
        _freeList.clear()
        // Same pipeline as bannerList, but it keeps Recommend sections.
        it.filter { it.type == "Recommend" }
                .map { it.data }
                .mapNotNull { it?.data }
                .flatten()
                .filter { it.link?.type == "Channel" }
                .forEach { _freeList.add(it) }
        _freeList
    }

    init {
        doLoad()
    }

    fun doLoad() {
        pageStatus.value = PageStatus.Loading
        // On error, retry(2) resubscribes up to twice, so the request is tried at most three times
        // before the error handler runs.
        QtRepository.apiRecpage(App.appCtx).hotpageV5()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retry(2)
                .subscribe(
                        {
                            // A response that is not ok sets the status to Fail and leaves hotpage
                            // unchanged.
                            pageStatus.value = PageStatus.from(it)
                            if (it.isOk) {
                                hotpage.value = it.data
                            }
                        },
                        {
                            pageStatus.value = PageStatus.from(it)
                            Trace.e(this.javaClass.simpleName, "", it)
                        }
                )
                .handleLifecycle(this)
    }

    fun goRank(view: View) {
        view.context?.let { RankActivity.start(it) }
    }

    fun goPurchase(view: View) {
        view.context?.let { UserFavorActivity.startPurchase(it) }
    }

    fun goFavor(view: View) {
        view.context?.let { UserFavorActivity.startFavor(it) }
    }

    fun goHistory(view: View) {
        view.context?.let { UserFavorActivity.startHistory(it) }
    }

    fun goCategory(view: View) {
        view.context?.let { CategoryActivity.start(it) }
    }
}
