/*
 * Drives the play screens through LiveData: it pages an album's programs from QtRepository, builds
 * page-range labels, and mirrors the state of a bound PlayService. The view model is its own
 * ServiceConnection, and once connected it registers itself with the binder. synState then copies
 * the binder's current values, and the player callbacks keep curState, curDuration, curProgress,
 * curAlbum and curProgram up to date. pageNum and curReverse pick the page and direction that
 * loadPrograms fetches into pageData, which playList folds into one growing list. Playback
 * commands go to the binder and do nothing while it is null.
 */
package fm.qingting.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.support.v4.app.FragmentActivity
import android.view.View

import com.framework.base.BaseActivity

import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.app.AppDatabase
import fm.qingting.base.BaseViewModel
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.bean.PageData
import fm.qingting.play.PlayBinder
import fm.qingting.play.PlayService
import fm.qingting.play.PlayerListener
import fm.qingting.player.PlayState
import fm.qingting.player.PlayStateListener
import fm.qingting.ui.AlertFragment
import fm.qingting.ui.album.PlayActivity
import fm.qingting.util.Store
import fm.qingting.util.Trace

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlayViewModel : BaseViewModel(), ServiceConnection, PlayerListener, PlayStateListener {
    val pageData = MutableLiveData<PageData<AlbumProgramBean>>()
    val pageNum = MutableLiveData<Int>()
    val hasNext = MutableLiveData<Boolean>()

    val pageList = MutableLiveData<List<PageBean>>()
    val pageSize = 30
    private val _playList = ArrayList<AlbumProgramBean>()
    /**
     * Appends each arriving page to the shared _playList and hands back that same list instance
     * each time. It is cleared only when pageNum is 1 at the moment a page arrives. Each program's
     * order is its 1-based position across pages: with curpage 2, pagesize 30 and index 0 the
     * order is 31. Like any Transformations.map, it runs only while playList has an active
     * observer.
     */
    val playList: LiveData<ArrayList<AlbumProgramBean>> = Transformations.map(pageData) { data ->
        if (pageNum.value == 1) {
            _playList.clear()
        }
        data?.programs?.forEachIndexed { index, bean ->
            bean.order = ((data.curpage - 1) * data.pagesize) + (index + 1)
            _playList.add(bean)
        }
        _playList
    }

    val curAlbum = MutableLiveData<AlbumBean>()
    val curProgram = MutableLiveData<AlbumProgramBean>()
    val curDuration = MutableLiveData<Int>()
    val curProgress = MutableLiveData<Int>()
    val curState = MutableLiveData<Int>()
    val curReverse = MutableLiveData<Boolean>()
    val lastProgram = MutableLiveData<AlbumProgramBean>()

    /**
     * Starts on the first page in ascending order, so makePageList and loadPrograms have defined
     * inputs before any binder sync.
     */
    init {
        pageNum.value = 1
        curReverse.value = false
    }

    /**
     * Reads the album's stored history record from the local database, fetches the ascending page
     * that holds the recorded program id, and posts that program with its computed order to
     * lastProgram. Without a history record or pid the chain emits a plain string and posts
     * nothing. The subscriber ignores both results and errors.
     */
    fun getLastProgramInfo() {
        val album = curAlbum.value ?: return
        val v: String = album.v ?: return
        val albumId: Int = album.id ?: return
        val disposable = Observable.just(albumId)
                .flatMap { id ->
                    val history = AppDatabase.get(App.appCtx).userDao().findHisstory(id)
                    history?.pid?.let { programId ->
                        QtRepository.api(App.appCtx).listProgramById(id, v, programId, "asc")
                            .map { payload ->
                                if (payload.isOk) {
                                    val data = payload.data
                                    data?.programs?.forEachIndexed { index, programBean ->
                                        if (programBean.id == programId) {
                                            // Same order rule as playList. For example, curpage 3,
                                            // pagesize 30 and index 4 give 65.
                                            programBean.order =((data.curpage - 1) * data.pagesize) + index + 1
                                            // postValue is used because this map runs upstream of
                                            // observeOn, so it is not guaranteed to be on the main
                                            // thread.
                                            lastProgram.postValue(programBean)
                                            return@map payload
                                        }
                                    }
                                }
                                payload
                            }
                    } ?: Observable.just("error")
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                }, {
                })
        disposable.handleLifecycle(this)
    }

    /**
     * Fetches the page given by pageNum in the direction set by curReverse and publishes it to
     * pageData on the main thread, which feeds playList. Page 1 always re-arms hasNext. Any other
     * page is skipped once hasNext is false.
     */
    fun loadPrograms() {
        val reverse = (curReverse.value ?: false)
        val album = curAlbum.value ?: return
        val albumId: Int = album.id ?: return
        val v: String = album.v ?: return
        val page: Int = pageNum.value ?: 1
        val direction = if (reverse) "desc" else "asc"
        if (page == 1) {
            hasNext.value = true
        }
        if (hasNext.value == false) {
            return
        }
        val disposable = QtRepository.api(App.appCtx).listProgram(albumId, v, page, direction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ payload ->
                    if (payload.isOk) {
                        pageData.value = payload.data
                    }
                }, { e ->
                    Trace.e(javaClass.simpleName, "", e)
                })
        disposable.handleLifecycle(this)
    }

    /**
     * Re-fetches the album and, on success, resets paging before reloading. curAlbum has to be set
     * first because getLastProgramInfo, makePageList and loadPrograms all read it. Setting pageNum
     * to 1 makes playList clear before the new first page is appended.
     */
    fun refreshPlayList() {
        val albumId = curAlbum.value?.id ?: return
        val disposable = QtRepository.api(App.appCtx).album(albumId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ payload ->
                    if (payload.isOk) {
                        curAlbum.value = payload.data
                        pageNum.value = 1
                        hasNext.value = true
                        getLastProgramInfo()
                        makePageList()
                        loadPrograms()
                    }
                    // The binder gets the album whenever data is present, even when the payload is
                    // not ok.
                    payload.data?.let { binder?.curAlbum = it }
                }, { e ->
                    Trace.e(javaClass.simpleName, "", e)
                })
        disposable.handleLifecycle(this)
    }

    /**
     * Splits program_count into pageSize ranges, ascending or descending, and publishes them to
     * pageList. A count of 0 produces an empty list.
     */
    fun makePageList() {
        val reverse = (curReverse.value ?: false)
        val album = curAlbum.value ?: return
        if (album.program_count == null) return
        val pageList = ArrayList<PageBean>()
        if (!reverse) {
            album.program_count?.let {
                var count = it
                var index = 1
                // The loop ends once count drops to 0 or below. With 65 programs the ranges are
                // 1–30, 31–60 and 61–65.
                while (count in 1..it) {
                    val pageBean = PageBean()
                    pageBean.start = ((index - 1) * pageSize) + 1
                    if (count >= pageSize) {
                        pageBean.end = pageSize * index
                    } else {
                        pageBean.end = pageBean.start + count - 1
                    }
                    pageList.add(pageBean)
                    count -= pageSize
                    index++
                }
            }
        } else {
            // Descending ranges count down from the last program. With 65 programs the ranges are
            // 65–36, 35–6 and 5–1, the last range clamped to end at 1.
            album.program_count?.let {
                var count = it
                while (count in 1..it) {
                    val pageBean = PageBean()
                    pageBean.start = count
                    if (count >= pageSize) {
                        pageBean.end = pageBean.start - pageSize + 1
                    } else {
                        pageBean.end = 1
                    }
                    pageList.add(pageBean)
                    count -= pageSize
                }
            }
        }
        this.pageList.value = pageList
    }

    /**
     * Flips the order, then rebuilds the ranges and restarts at page 1 so the accumulated list is
     * replaced rather than mixed.
     */
    fun onClickPlayOrder(v: View) {
        curReverse.value = curReverse.value != true
        pageNum.value = 1
        makePageList()
        loadPrograms()
    }

    /**
     * Null before connection and after disconnect or unbind. Every playback command below becomes
     * a no-op then.
     */
    var binder: PlayBinder? = null
    var onServiceUnbind: (() -> Unit)? = null
    var onServiceBind: ((binder: PlayBinder?) -> Unit)? = null

    /**
     * Detaches from the player before dropping the binder, then lets the screen react through
     * onServiceUnbind.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        binder?.player?.removeListener(this)
        onServiceUnbind?.invoke()
        binder = null
    }

    /**
     * Registers with the binder in two places, the player listener and the program listener.
     * synState runs before onServiceBind so the callback sees values that are already in sync.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder = service as PlayBinder?
        binder?.player?.addListener(this)
        binder?.registerPlayerListener(this)
        synState()
        onServiceBind?.invoke(binder)
    }

    fun bindService(context: Context) {
        context.bindService(Intent(context, PlayService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    /**
     * Android does not call onServiceDisconnected on an explicit unbind, so the listener is
     * removed here and onServiceUnbind is not invoked.
     */
    fun unbindService(context: Context) {
        binder?.player?.removeListener(this)
        binder = null
        context.unbindService(this)
    }

    /**
     * Overwrites local state, including the play direction, with the binder's values. It uses
     * setValue, so it must run on the main thread, as ServiceConnection callbacks do.
     */
    fun synState() {
        binder?.let {
            curAlbum.value = it.curAlbum
            curProgram.value = it.curProgram
            curProgress.value = it.curPosition
            curDuration.value = it.duration
            curReverse.value = it.reverse
            curState.value = it.getPlayStatus()
        }
    }

    /**
     * This and the callbacks below use setValue, so the player must deliver them on the main
     * thread.
     */
    override fun onPlayStateChange(state: Int) {
        curState.value = state
    }

    override fun onPlayDurationChange(millis: Int) {
        curDuration.value = millis
    }

    override fun onPlayProgressChange(millis: Int) {
        curProgress.value = millis
    }

    override fun onProgramChanged(albumBean: AlbumBean, programBean: AlbumProgramBean) {
        curAlbum.value = albumBean
        curProgram.value = programBean
    }

    /**
     * Returns false when the album cannot play this program. A login prompt is shown only if the
     * context is a FragmentActivity and the user is not logged in. Playback restarts only when the
     * album or program differs from the current one; re-selecting the current program returns true
     * without touching the player. Local state is updated right away, even if no binder is bound.
     */
    fun playProgram(ctx: Context?, albumBean: AlbumBean, albumProgramBean: AlbumProgramBean, reverse: Boolean): Boolean {
        val currentAlbum = curAlbum.value
        val currentProgram = curProgram.value
        if (!albumBean.canPlay(albumProgramBean)) {
            if (ctx != null && ctx is FragmentActivity) {
                if (!Store.store.checkLogin(App.appCtx)) {
                    val fragment = AlertFragment.newLogin("您还未登录，登录后播放已购专辑",
                            "放弃", "去登录")
                    fragment.show(ctx.supportFragmentManager,"loginCheck")
                    return false
                }
            }
            return false
        }
        if (currentAlbum == null || currentProgram == null || currentAlbum.id != albumBean.id || currentProgram.id != albumProgramBean.id) {
            binder?.play(albumBean, albumProgramBean, reverse)
            curReverse.value = reverse
            curAlbum.value = albumBean
            curProgram.value = albumProgramBean
        }
        return true
    }

    fun seekTo(position: Int) {
        binder?.seekTo(position)
    }

    fun play() {
        binder?.play()
    }

    fun pause() {
        binder?.pause()
    }

    fun previous() {
        binder?.previous?.invoke()
    }

    fun next() {
        binder?.next?.invoke()
    }

    /**
     * Both checks report false while unbound.
     */
    fun isFisrt() = binder?.isFirst() ?: false

    fun isLast() = binder?.isLast() ?: false

    /**
     * autoPlay runs first so that, with no current program, the first loaded program starts. Any
     * state other than PAUSED, including an unset state, is then treated as playing and pauses.
     */
    fun onClickPlayPause(v: View) {
        v.context?.let {
            autoPlay(it)
        }
        if (curState.value != PlayState.PAUSED) {
            pause()
        } else {
            play()
        }
    }

    fun onClickNext(v: View) {
        v.context?.let {
            autoPlay(it)
        }
        next()
    }

    fun onClickPrevious(v: View) {
        v.context?.let {
            autoPlay(it)
        }
        previous()
    }

    /**
     * Only acts when no program is current. It takes the first program of the most recently loaded
     * page in pageData, not of the accumulated playList, and uses the current direction.
     */
    fun autoPlay(context: Context) {
        if (curProgram.value == null) {
            val currentAlbum = curAlbum.value
            if (currentAlbum != null) {
                pageData.value?.programs?.firstOrNull()?.let {
                    playProgram(context, currentAlbum, it, curReverse.value == true)
                }
            }
        }
    }

    /**
     * Opens the player screen only once an album is set.
     */
    fun onClickMiniPlayer(v: View) {
        curAlbum.value?.let {
            v.context?.let { context ->
                PlayActivity.start(context)
            }
        }
    }

    /**
     * A different album starts the given program. For the same album, it only toggles play and
     * pause and ignores programBean.
     */
    fun onClickPlay(activity: BaseActivity, albumBean: AlbumBean, programBean: AlbumProgramBean, reverse: Boolean) {
        if (curAlbum.value?.id != albumBean.id) {
            playProgram(activity, albumBean, programBean, reverse)
        } else {
            if (curState.value != PlayState.PAUSED) {
                pause()
            } else {
                play()
            }
        }
    }

    /**
     * Opens the player screen only when playProgram succeeds, which includes the case where the
     * program was already current.
     */
    fun onItemClickPlay(activity: BaseActivity, albumBean: AlbumBean, programBean: AlbumProgramBean, reverse: Boolean) {
            if(playProgram(activity, albumBean, programBean, reverse)){
                PlayActivity.start(activity)
            }
    }
}
