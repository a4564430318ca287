/*
 * Backs an album screen. get loads the album by id, then looks up the last-played program and
 * loads the first page of programs. loadAlbumList reads album, pageNum, isReverse and hasNext, so
 * it does nothing until get has stored an album. Results reach the UI through LiveData fields set
 * on the main thread, except lastProgram, which is posted with postValue from inside the stream.
 * onClickFav builds a UserFavorBean from the album and flips isFavor only after the add or delete
 * call succeeds.
 */
package fm.qingting.viewmodel

import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.view.View

import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.app.AppDatabase
import fm.qingting.app.ProgramRecord
import fm.qingting.base.BaseViewModel
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.bean.PageData
import fm.qingting.bean.UserFavorBean
import fm.qingting.ui.TextPlainActivity
import fm.qingting.util.Trace
import fm.qingting.util.logError
import fm.qingting.util.showToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
open class AlbumViewModel : BaseViewModel() {
    companion object {
        val TAG = AlbumViewModel::class.java.simpleName
    }

    /**
     * Starts false and is changed only by onClickFav's success callbacks.
     */
    val isFavor = ObservableField<Boolean>(false)
    val album = MutableLiveData<AlbumBean>()
    val pageData = MutableLiveData<PageData<AlbumProgramBean>>()
    /**
     * One-based page index; reload and onClickOrder reset it to 1.
     */
    val pageNum = MutableLiveData<Int>()
    val isReverse = MutableLiveData<Boolean>()
    /**
     * Gates loadAlbumList; loadMore recomputes it from the size of the last page received.
     */
    val hasNext = MutableLiveData<Boolean>()
    val lastProgram = MutableLiveData<AlbumProgramBean>()

    init {
        pageNum.value = 1
        isReverse.value = false
    }


    fun getLastProgramInfo() {

        // Version and id are both needed for the lookup; if either is missing the method returns
        // without starting a request.
        val album = this.album.value ?: return
        val version = album.v ?: return
        val albumId = album.id ?: return

        Observable.just(albumId)
            .flatMap {
                // Looks up the play-history record for this album on the io thread; with no record
                // the stream emits a placeholder and nothing is posted.
                val programId = AppDatabase.get(App.appCtx).userDao().findHisstory(albumId)?.pid
                if (programId != null) {
                    QtRepository.api(App.appCtx).listProgramById(albumId, version, programId, "asc")
                        .map { payload ->
                            val pageData = if (payload.isOk) payload.data else null
                            val pagesize = pageData?.pagesize ?: 0
                            val curpage = pageData?.curpage ?: 0
                            val beans = pageData?.programs
                            var order = 0
                            beans?.forEach {
                                order++
                                if (it.id == programId) {
                                    // The loop count is the one-based position within the page, so
                                    // adding the earlier pages gives the absolute position. For
                                    // example, the 5th item on page 3 with pagesize 20 gets 5 + 2
                                    // * 20 = 45. A missing pageData makes both values 0, which
                                    // leaves the in-page count.
                                    it.order = order + ((curpage - 1) * pagesize)
                                    lastProgram.postValue(it)
                                    // Stops at the first matching id.
                                    return@map payload
                                }
                            }
                            payload
                        }
                } else {
                    Observable.just("error")
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {

                }, {

                }
            ).handleLifecycle(this)
    }


    fun get(id: Int) {
        QtRepository.api(App.appCtx).albumPage(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
            if (it.isOk) {
                album.value = it.data
                // Both calls read album.value, so they must come after the assignment.
                getLastProgramInfo()
                reload()

            } else {
                showToast(App.appCtx, it.message)

            }
        }, { logError(it) }).handleLifecycle(this)


    }

    fun reload() {
        pageNum.value = 1
        hasNext.value = true
        loadAlbumList()
    }

    fun loadMore() {
        pageData.value?.let {
            // Only a full page (size equal to a positive pagesize) keeps hasNext true. With
            // pagesize 20 and 13 programs received it becomes false, and the next loadAlbumList
            // returns early.
            hasNext.value = (it.programs?.size == it.pagesize && it.pagesize > 0)
        }
        val old = pageNum.value ?: 1
        // The page still advances when hasNext is false, even though no request follows.
        pageNum.value = old + 1
        loadAlbumList()
    }

    private fun loadAlbumList() {
        val reverse = isReverse.value == true
        val album = album.value ?: return
        val albumId = album.id ?: return
        val v = album.v ?: return
        val page = pageNum.value ?: 1
        val order = if (reverse) "desc" else "asc"
        // Page 1 always turns hasNext back on, so reload or reordering can fetch again after the
        // list ran out.
        if (page == 1) {
            hasNext.value = true
        }
        if (hasNext.value == false) return
        QtRepository.api(App.appCtx).listProgram(albumId, v, page, order)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isOk) {
                    // Each response replaces pageData; pages are not appended here.
                    pageData.value = it.data
                }
            }, {
                Trace.e(javaClass.simpleName, "", it)
            }).handleLifecycle(this)
    }

    fun loadProgramRecord(): LiveData<List<ProgramRecord>>? {
        // Returns null until an album with an id is loaded.
        val albumId = album.value?.id ?: return null
        return AppDatabase.get(App.appCtx).userDao().listAlbumProgramRecordAsync(albumId)
    }

    fun onClickOrder(v: View) {
        // A null value counts as false, so the first tap switches to descending.
        isReverse.value = !(isReverse.value == true)
        pageNum.value = 1
        loadAlbumList()
    }

    fun onClickFav(v: View) {
        val album = album.value ?: return
        val bean = UserFavorBean()

        bean.id = album.id?.toString()
        bean.latest_program = album.latest_program
        bean.update_time = album.update_time
        bean.catid = album.category_id?.toString()
        bean.album_cover = album.thumbs?.thumb_200
        bean.name = album.title
        bean.type = 1

        // The current flag picks delete or add; on error isFavor keeps its old value.
        if (isFavor.get() == true) {
            QtRepository.get(App.appCtx).delFavor(bean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                isFavor.set(false)
            }, { Trace.e(album::class.java.simpleName, "", it) }).handleLifecycle(this)
        } else {
            QtRepository.get(App.appCtx).addFavor(bean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                isFavor.set(true)

            }, { Trace.e(album::class.java.simpleName, "", it) }).handleLifecycle(this)
        }
    }

    fun onClickDescription(v: View) {
        v.context?.let {
            TextPlainActivity.start(it, album.value?.description)
        }
    }
}
