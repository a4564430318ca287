/*
 * Drives playback of an album's programs through one paged window of the program list. That window
 * is curPageData, curPage (one-based), curIndex (zero-based within the page), pageSize and total.
 * load and the play overloads fetch a page from QtRepository on the io scheduler and replace that
 * window on the main thread. doPlay then checks payment, fetches the program URL and starts
 * QTAudioPlayer. next and previous move curIndex within the page or load the adjacent page with
 * doPlay=true, so playback resumes after the page arrives. Player callbacks, audio-focus changes
 * and the weakly held PlayerListeners all feed back into this same state.
 */
package fm.qingting.play

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.os.Binder
import android.os.Handler
import android.widget.Toast
import fm.qingting.analyst.ModPlay
import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.app.AppDatabase
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.bean.PageData
import fm.qingting.bean.UserHistoryBean
import fm.qingting.player.PlayState
import fm.qingting.player.PlayStateListener
import fm.qingting.player.QTAudioPlayer
import fm.qingting.util.HttpUtil
import fm.qingting.util.Trace
import fm.qingting.util.logError
import fm.qingting.util.showToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

class PlayBinder : Binder(),
    AudioManager.OnAudioFocusChangeListener,
    PlayStateListener {

    val TAG: String = PlayBinder::class.java.simpleName

    /**
     * Called whenever album.canPlay(program) is false, in doPlay and in both checking play
     * overloads; when it is null the user only sees the toast.
     */
    var paymentHandler: ((album: AlbumBean, program: AlbumProgramBean) -> Unit)? = null

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * binder; listener callbacks in notityProgramChange run there.
     */
    val handler = Handler()

    /**
     * If construction throws, player stays null, every player?. call becomes a no-op, and
     * getPlayStatus reports PlayState.ERROR.
     */
    var player: QTAudioPlayer? = try {
        QTAudioPlayer()
    } catch (e: Exception) {
        Trace.e(TAG, "", e)
        null
    }

    /**
     * Length in milliseconds from onPlayDurationChange; seekTo treats any target at or beyond it
     * as a request for the next program.
     */
    var duration = 0

    var curAlbum: AlbumBean? = null

    var curProgram: AlbumProgramBean? = null

    private var curIndex = 0

    private var total = 0

    private var curPage = 1

    /**
     * Starting value only; every successful page load overwrites it with the server's pagesize.
     */
    private var pageSize = 30

    var curPageData: PageData<AlbumProgramBean>? = null

    private var audioManager: AudioManager? = null

    /**
     * True while the volume is lowered to 0.3 for a can-duck loss, so repeated duck events don't
     * stack and a focus gain restores full volume only once.
     */
    private var duckVolume: Boolean = false

    /**
     * Set by pause() and cleared by play(); it stops a focus gain from resuming playback the user
     * paused.
     */
    private var userPaused: Boolean = false

    /**
     * Entries whose listener has been collected are skipped when notifying but are never removed
     * from the list.
     */
    val playerListeners = ArrayList<WeakReference<PlayerListener>>()

    /**
     * 默认正序
     */
    var reverse = false

    /**
     * Playback position of the current program in milliseconds; it is logged in seconds by sendLog
     * and stored by addHistory.
     */
    var curPosition = 0

    var lastTime = System.currentTimeMillis()

    /**
     * 是否是该节目的第一集
     */
    fun isFirst(): Boolean {

        // 修正越界的页码和索引
        if (curPage < 1) {
            curPage = 1
        }
        if (curIndex < 0) {
            curIndex = 0
        }

        // Both clamps above change state, so calling isFirst also repairs a negative page or
        // index; true only for index 0 on page 1.
        return curIndex == 0 && curPage == 1
    }

    /**
     * 是否是该节目的最后一集
     */
    fun isLast(): Boolean {
        // 修正越界的页码和索引
        if (curPage < 1) {
            curPage = 1
        }
        if (curIndex < 0) {
            curIndex = 0
        }

        // Index of the last program on this page if it were the final page: total 65, pageSize 30,
        // curPage 3 gives 65 - 60 - 1 = 4, and maxPage = 94 / 30 = 3.
        var last = total - pageSize * (curPage - 1) - 1

        // The index and page are clamped to last and maxPage before true is returned.
        var maxPage = (total + pageSize - 1) / pageSize
        // With total 0, maxPage is 0 and last is -1, so this returns true and sets curPage to 0
        // and curIndex to -1.
        if (curIndex >= last && curPage >= maxPage) {
            curIndex = last
            curPage = maxPage
            return true
        }
        return false
    }

    @SuppressLint("CheckResult")
    fun load(pageIndex: Int, doPlay: Boolean) {
        // Loading needs curAlbum with both id and v; otherwise the call returns without a request.
        val album = curAlbum ?: return
        val albumId = album.id ?: return
        val version = album.v ?: return

        // Same order string as play(albumBean, programId, rev) sends, so pages loaded later keep
        // the direction chosen there.
        val order = if (reverse) "desc" else "asc"
        // The work runs on io and the result on the main thread; a failed or non-ok response only
        // logs and leaves the current page state untouched.
        QtRepository.api(App.appCtx)
            .listProgram(albumId, version, pageIndex, order)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isOk) {
                    it.data?.run {
                        curPageData = this
                        pageSize = this.pagesize
                        // curPage comes from the response, not from pageIndex, so the server's
                        // page number is what isFirst and isLast check.
                        curPage = this.curpage
                        this@PlayBinder.total = this.total
                        // doPlay uses the existing curIndex, which is why next sets it to 0 and
                        // previous to pageSize - 1 before loading.
                        if (doPlay) {
                            doPlay()
                        }
                    }
                }
            }, {
                Trace.e(javaClass.simpleName, "", it)
            })

    }

    /**
     * An empty page toasts, reloads without playing and returns false; otherwise isFirst and
     * isLast are called only for their clamping side effects.
     */
    fun checkIndex(): Boolean {

        if ((curPageData?.programs?.size ?: 0) <= 0) {
            App.appCtx.showToast("播放列表为空")
            this.reload(false)
            return false
        }

        isFirst()
        isLast()

        return true
    }

    @SuppressLint("CheckResult")
    fun doPlay() {
        val programs = curPageData?.programs ?: return
        val programSize = programs.size

        // 检查集数是否正常
        if (checkIndex()) {
            val album = curAlbum ?: return
            // getOrNull yields null when curIndex is outside the loaded page, and then nothing
            // plays.
            val program = programs.getOrNull(curIndex) ?: return
            val albumId = album.id ?: return
            val programId = program.id ?: return

            // The check comes before curProgram is assigned, so a paid program leaves the previous
            // program as current.
            if (!album.canPlay(program)) {
                App.appCtx!!.showToast("该集为付费节目，请购买后再播放", Toast.LENGTH_LONG)
                paymentHandler?.invoke(album, program)
                return
            }

            curProgram = program
            curPageData?.let { pageData ->
                program.order =
                    curIndex + 1 + (pageData.curpage - 1) * pageData.pagesize
            }

            // map runs on the io scheduler, so setSource and play() (including the focus request)
            // run there; only the subscriber's notityProgramChange runs on the main thread.
            QtRepository.get(App.appCtx)
                .getProgramUrl(albumId, programId)
                .map {
                    player?.setSource(it)
                    play()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    notityProgramChange(album, program)
                }, {
                    Trace.e(javaClass.simpleName, "", it)
                })
        } else {
            // checkIndex returns false only for an empty page, where it already issued
            // reload(false); this request asks for playback once the page arrives.
            if (programSize <= 0) {
                reload(true)
            }
        }
    }

    /**
     * Clamps curPage to at least 1 and reloads that same page.
     */
    val reload: (doPlay: Boolean) -> Unit = {
        // 重新加载
        curPage = if (curPage < 1) 1 else curPage
        load(curPage, it)
    }

    /**
     * Uses the page number from the last response; with no page loaded yet this requests page 2.
     */
    val nextPage: (doPlay: Boolean) -> Unit = { it ->
        //得到最新的curpage
        val page = (curPageData?.curpage?:1) + 1
        load(page, it)
    }

    val previousPage: (doPlay: Boolean) -> Unit =
        { it ->
            val page = (curPageData?.curpage?:1) - 1
            load(page, it)
        }


    /**
     * Records the program with the current curPosition; the request is fire-and-forget on io, and
     * errors are only logged.
     */
    @SuppressLint("CheckResult")
    private fun addHistory(albumBean: AlbumBean?, programBean: AlbumProgramBean?) {
        if (albumBean == null || programBean == null) {
            return
        }

        val history = UserHistoryBean().apply {
            cid = albumBean.id
            cname = albumBean.title
            cavatar = albumBean.thumbs?.thumb_200
            pid = programBean.id
            ctype = 1
            catid = albumBean.category_id
            duration = programBean.duration ?: 0
            position = curPosition
        }

        QtRepository.get(App.appCtx)
            .addHistory(history)
            .subscribeOn(Schedulers.io())
            .subscribe({
                Trace.d(this.javaClass.simpleName, "addHistory:" + it.data?.toString())
            }, {
                Trace.e(javaClass.simpleName, "", it)
            })
    }

    val next: () -> Unit = {
        // 跳下一集
        addHistory(curAlbum, curProgram)
        val size = curPageData?.programs?.size ?: 0
        if (isLast()) {
            // 已经是最后一首了
            App.appCtx!!.showToast("已经是最后一首")
        } else {
            // At the page's end, for example size 30 and curIndex 29, the index restarts at 0 and
            // the next page loads and plays; an empty page (size 0) also takes this branch.
            if (curIndex >= size - 1) {
                // 需要请求下一页
                curIndex = 0
                nextPage(true)
            } else {
                // 不需要处理分页数据

                curIndex += 1
                doPlay()
            }
        }
    }

    val previous: () -> Unit = {
        // 跳上一集
        addHistory(curAlbum, curProgram)
        val size = curPageData?.programs?.size ?: 0
        if (isFirst()) {
            // 已经是第一首了
            App.appCtx!!.showToast("已经是第一首")
        } else {
            if (curIndex <= 0) {
                // 需要请求上一页
                curIndex = pageSize - 1
                previousPage(true)
            } else {
                // 不需要处理分页数据
                curIndex -= 1
                doPlay()
            }
        }
    }

    private fun sendLog() {
        if (curAlbum != null && curProgram != null) {
            // Position is sent in whole seconds, for example 95500 ms becomes 95.
            ModPlay(curAlbum?.category_id,
                curAlbum?.id,
                curPosition.toLong() / 1000,
                curProgram?.id)
                .send()
        }
    }

    private fun notityProgramChange(album: AlbumBean, program: AlbumProgramBean) {

        // The new program starts at 0; curPosition may still hold the previous program's position.
        curPosition = 0
        sendLog()

        Trace.d(TAG, "notityProgramChange:" + program)
        // postAtFrontOfQueue puts listener callbacks ahead of messages already queued on the
        // handler.
        handler.postAtFrontOfQueue {
            playerListeners.forEach {
                it.get()?.run {
                    onProgramChanged(album, program)
                }
            }
        }

        // Added after curPosition was reset, so the new program is recorded at position 0.
        addHistory(album, program)

        MediaSessionManager.updateMetadata(album, program)
    }

    override fun onPlayStateChange(state: Int) {
        Trace.d(TAG, "onPlayStateChange:" + state)
        if (state == PlayState.EOF) {
            // End of file moves on through next(), which also stops with a toast at the last
            // program.
            next()
        }
        if (state == PlayState.ERROR) {
            // An error retries through play(), which asks for audio focus again before starting
            // the player.
            play()
        }

        MediaSessionManager.updateState(state, curPosition)
    }

    override fun onPlayDurationChange(millis: Int) {
        Trace.d(TAG, "onPlayDurationChange:" + millis)
        duration = millis
    }

    override fun onPlayProgressChange(millis: Int) {
        Trace.d(TAG, "onPlayProgressChange:" + millis)
        curPosition = millis
        // Every progress tick reports PLAYING to the media session whatever the player's actual
        // state.
        MediaSessionManager.updateState(PlayState.PLAYING, curPosition)
    }

    @SuppressLint("CheckResult")
    fun play(albumId: Int, programId: Int, rev: Boolean = false) {
        // Fetches the album first, then hands off to the AlbumBean overload; request errors go to
        // logError.
        QtRepository.api(App.appCtx)
            .album(albumId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isOk) {
                    if (it.data == null) {
                        App.appCtx!!.showToast("未找到专辑" + albumId)
                    } else {
                        play(it.data!!, programId, rev)
                    }
                } else {
                    App.appCtx!!.showToast(it.message)
                }
            }, logError)

    }

    @SuppressLint("CheckResult")
    fun play(albumBean: AlbumBean, programBean: AlbumProgramBean, rev: Boolean) {
        if (!albumBean.canPlay(programBean)) {
            App.appCtx!!.showToast("该集为付费节目，请购买后再播放")
            paymentHandler?.invoke(albumBean, programBean)
            return
        }

        val programId = programBean.id ?: return
        val albumId = albumBean.id ?: return
        // When the same program in the same order is already current this returns without
        // resuming, unlike the programId overload.
        if (curAlbum?.id == albumId && curProgram?.id == programId && reverse == rev) {
            //不用处理
            return
        } else {
            play(albumBean, programId, rev)
        }
    }

    @SuppressLint("CheckResult")
    fun play(albumBean: AlbumBean, programId: Int, rev: Boolean) {
        val albumId = albumBean.id ?: return
        val version = albumBean.v ?: return
        // The same program in the same order is only resumed, with no new page request.
        if (curAlbum?.id == albumId && curProgram?.id == programId && reverse == rev) {
            //不用处理
            play()
            return
        }

        // reverse is changed before the response arrives, even if the request later fails.
        reverse = rev
        QtRepository.api(App.appCtx)
            .listProgramById(albumId, version, programId, if (rev) "desc" else "asc")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isOk) {
                    it.data?.let { page ->
                        curPageData = page
                        pageSize = page.pagesize
                        curPage = page.curpage
                        total = page.total

                        var programBean: AlbumProgramBean? = null
                        // Finds the program in the returned page; if ids repeat, the last match
                        // wins, and if none match nothing plays although the page state was
                        // already replaced.
                        curPageData?.programs?.forEachIndexed { index, albumProgramBean ->
                            if (albumProgramBean.id == programId) {
                                curIndex = index
                                programBean = albumProgramBean
                            }
                        }

                        programBean?.run {
                            if (!albumBean.canPlay(this)) {
                                App.appCtx.showToast("该集为付费节目，请购买后再播放")
                                paymentHandler?.invoke(albumBean, this)
                            } else {
                                // curAlbum changes only after the payment check passes, so a paid
                                // program keeps the previous album current.
                                curAlbum = albumBean
                                curProgram = this
                                doPlay()
                            }
                        }
                    }
                }
            }, {
                val httpError = HttpUtil.getHttpError(it)
                // The toast appends whatever HttpUtil.getHttpError extracts, or nothing when it
                // returns null.
                App.appCtx?.showToast("数据获取失败 " + (httpError ?: ""))
                Trace.e(javaClass.simpleName, "", it)
            })
    }

    fun playFirstProgram(albumBean: AlbumBean, rev: Boolean) {

    }

    @SuppressLint("CheckResult")
    fun playLastProgram(albumBean: AlbumBean, rev: Boolean) {
        val version = albumBean.v ?: return
        val albumId = albumBean.id ?: return

        // Wrapping albumId in Observable.just with subscribeOn(io) keeps the history lookup inside
        // flatMap off the main thread.
        Observable.just(albumId)
            .flatMap {

                val albumId = it
                val history = AppDatabase.get(App.appCtx).userDao().findHisstory(albumId)
                val programId = history?.pid
                if (programId == null) {
                    playFirstProgram(albumBean, rev)
                    Observable.just("error")
                } else {
                    QtRepository.api(App.appCtx)
                        .listProgramById(albumId, version, programId, "asc")
                        .map {
                            if (it.isOk) {
                                it.data?.let { pageData ->
                                    var order = 0
                                    pageData.programs?.forEach { program ->
                                        order += 1
                                        if (program.id == programId) {
                                            // order counts from 1 within the page: the third
                                            // program on page 2 with pagesize 30 gets 3 + 30 = 33.
                                            program.order =
                                                order + (pageData.curpage - 1) * pageData.pagesize
                                            return@map it
                                        }
                                    }
                                }
                            }
                            return@map it
                        }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
            }, {
            })

    }

    fun onPlayError() {

    }

    /**
     * The AudioManager is fetched once and cached; it stays null when the service can't be
     * obtained, and later calls try again.
     */
    fun getAudioManager(): AudioManager? {
        if (audioManager == null) {
            audioManager = App.appCtx?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        }
        return audioManager
    }

    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            stop()
            abandonAudioFocus()
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            // A transient loss pauses without setting userPaused, so the later AUDIOFOCUS_GAIN
            // resumes playback.
            player?.pause()
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            if (!duckVolume) {
                player?.volume = 0.3f
                duckVolume = true
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (duckVolume) {
                player?.volume = 1.0f
                duckVolume = false
            }
            // Regaining focus resumes unless playback was paused by the user.
            if (!userPaused) {
                player?.play()
            }
        }
    }

    fun requestAudioFocus(): Boolean {
        // With no AudioManager this returns false, so play() won't start the player.
        var audioManager = getAudioManager() ?: return false
        return audioManager.requestAudioFocus(
            this,
            // Use the music stream.
            AudioManager.STREAM_MUSIC,
            // Request permanent focus.
            AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun abandonAudioFocus() {
        getAudioManager()?.abandonAudioFocus(this)
    }

    fun play() {
        userPaused = false
        // Playback starts only when focus is granted; a denied request leaves the player untouched
        // while userPaused is already cleared.
        if (requestAudioFocus()) {
            player?.play()
        }
    }

    fun pause() {
        // Marking the pause as the user's keeps a later focus gain from restarting playback.
        userPaused = true
        player?.pause()
        sendLog()
    }

    fun seekTo(msec: Int) {
        Trace.d(TAG, "seek:" + msec + "/" + duration)
        // While duration is still 0 (before onPlayDurationChange), any non-negative seek skips to
        // the next program.
        if(msec >= duration){
            next()
            return
        }

        try {
            player?.seek(msec)
        } catch (e: Exception) {
            Trace.e(e)
        }
    }

    fun stop() {
        // Logs the position and gives up focus but leaves userPaused unchanged.
        sendLog()
        player?.pause()
        abandonAudioFocus()
    }

    fun release() {
        // Listeners are detached before release, and player is null afterward, so later calls do
        // nothing and getPlayStatus returns ERROR.
        player?.removeAllListeners()
        player?.release()
        player = null
    }

    fun getPlayStatus(): Int {
        return player?.currentState ?: PlayState.ERROR
    }

    fun getPlayProgress(): Int {
        return player?.currentProgress ?: 0
    }

    fun registerPlayerListener(listener: PlayerListener) {
        // Only a weak reference is kept and duplicates aren't checked, so the caller must hold the
        // listener strongly for it to keep receiving callbacks.
        playerListeners.add(WeakReference(listener))
    }

}
