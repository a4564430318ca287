/*
 * Runs audio playback in a bound Android service whose PlayBinder holds the shared state: the
 * current page of programs, album, program, sort direction, one QTAudioPlayer and the registered
 * listeners. A client calls setSource to load a program's page and start it, then uses the
 * binder's play, pause and seek methods. onCreate attaches a listener to the player that forwards
 * state, duration and progress to every registered PlayerListener. On state 4 it moves to the next
 * program in the page, or fetches the following page when the current program is last, then gets
 * play URLs from MediaCenter. That advance does nothing until setSource has filled the page, album
 * and program fields.
 */
package fm.qingting.play

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import fm.qingting.app.App
import fm.qingting.app.QtService
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.bean.HistoryBean
import fm.qingting.bean.PageData
import fm.qingting.player.PlayStateListener
import fm.qingting.player.QTAudioPlayer
import fm.qingting.room.DatabaseHelper
import fm.qingting.util.Trace

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

@SuppressLint("CheckResult")
class BackService : Service() {

    val TAG = PlayService::class.java.simpleName
    private val binder = PlayBinder()

    /**
     * Every bind returns the same PlayBinder, so all clients share one player, one program state
     * and one listener list.
     */
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        binder.player.addListener(object : PlayStateListener {

            override fun onPlayStateChange(state: Int) {

                Log.e(TAG, state.toString())
                // If playPage, programBean, albumBean or its id is null, the early returns below
                // exit this method, and listeners never receive this state 4.
                if (state == 4) {
                    //auto play next program
                    val pairs = binder.playPage?.programs ?: return
                    val programBean = binder.programBean ?: return
                    // index stays -1 when programBean is not on the page. With a non-empty page,
                    // the else branch then plays pairs[0]. With an empty page, -1 equals size - 1,
                    // so the next page is fetched. Example: 10 programs and the current one at 9
                    // fetches page curpage + 1, while the current one at 3 plays pairs[4].
                    var index = -1
                    val temp = ArrayList<AlbumProgramBean>()
                    pairs.forEachIndexed { i, it ->
                        if (it.id == programBean.id) {
                            index = i
                        }
                        if (it.id == programBean.id) {
                            temp.add(it)
                        }
                    }

                    val albumBean = binder.albumBean ?: return
                    val albumId = albumBean.id ?: return
                    if (index == pairs.size - 1) {
                        //this page last
                        val v = albumBean.v ?: return
                        val page = (binder.playPage ?: return).curpage
                        val reverse = binder.reverse
                        // The sort string is chosen the same way as in setSource, so the next page
                        // continues in the order the album was opened with.
                        QtService.api(App.appCtx).albumList(albumId, v, page + 1, if (reverse) "desc" else "asc")
                            .subscribeOn(
                                Schedulers.io(),
                            )
                            .observeOn(AndroidSchedulers.mainThread()).map {
                                // program stays null if the response is not ok. A null or empty
                                // programs list throws at the !! or the index. Either way the
                                // chain ends in the error callback below and nothing plays.
                                var program: AlbumProgramBean? = null
                                if (it.isOk) {
                                    // This step runs on the main thread, so playPage and
                                    // programBean change there before listeners hear
                                    // onProgramChanged.
                                    binder.playPage = it.data
                                    binder.playPage?.let { playPage ->
                                        program = playPage.programs!![0]
                                    }
                                }
                                checkNotNull(program)
                                binder.programBean = program
                                binder.playerListeners.forEach { ref ->
                                    ref.get()?.onProgramChanged(albumBean, checkNotNull(program))
                                }
                                program
                            }.observeOn(
                                Schedulers.io(),
                            )
                            .flatMap<List<String>> {
                                // This uses the program emitted by the map step, which is the
                                // first program of the new page.
                                MediaCenter.getPlayUrl(albumId, it.id!!)
                            }
                            .observeOn(
                                Schedulers.newThread(),
                            )
                            .subscribe({
                                // Listeners were sent onProgramChanged in the map step, when
                                // programBean was updated.
                                binder.player.setSource(it)
                                binder.player.play()
                            }, {
                                Trace.e(this.javaClass.simpleName, "", it)
                            })
                    } else {
                        // As in the page-end branch, binder.programBean is updated here, so a
                        // later state 4 matches the new program's index.
                        val nextProgram = pairs[index + 1]
                        // programBean is set and listeners are notified at once, without waiting
                        // for the URL lookup. If that lookup fails, listeners already show
                        // nextProgram while the player keeps its old source.
                        binder.programBean = nextProgram
                        MediaCenter.getPlayUrl(albumId, nextProgram.id!!).subscribeOn(
                            Schedulers.io(),
                        )
                            .observeOn(
                                Schedulers.newThread(),
                            )
                            .subscribe({
                                binder.player.setSource(it)
                                binder.player.play()
                            }, {
                                Trace.e(this.javaClass.simpleName, "", it)
                            })

                        binder.playerListeners.forEach {
                            it.get()?.onProgramChanged(albumBean, nextProgram)
                        }
                    }
                }
                binder.playerListeners.forEach {
                    it.get()?.onPlayStateChanged(state)
                }
            }

            override fun onPlayDurationChange(millis: Int) {
                binder.playerListeners.forEach {
                    it.get()?.onPlayDurationChanged(millis)
                }
            }

            override fun onPlayProgressChange(millis: Int) {
                Trace.d(TAG, "onPlayProgressChange:${millis}")
                binder.playerListeners.forEach {
                    it.get()?.onPlayProgressChanged(millis)
                }
            }

        })
        //create ping
        MediaCenter.pingCdn()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the player is released. The binder's fields and listener list stay as they were.
        binder.player.release()
    }

    /**
     * Holds the playback state that the service's state-4 handler reads and updates. Clients reach
     * it through onBind.
     */
    class PlayBinder : Binder() {
        var playPage: PageData<AlbumProgramBean>? = null
        var albumBean: AlbumBean? = null
        var programBean: AlbumProgramBean? = null
        var reverse = false

        val player = QTAudioPlayer()
        /**
         * Registering the same listener twice adds two entries, so it gets every callback twice.
         */
        val playerListeners = ArrayList<WeakReference<PlayerListener>>()

        /**
         * Returns without doing anything if the program id, album id or album v is null.
         */
        fun setSource(album: AlbumBean, program: AlbumProgramBean, rev: Boolean) {
            val programId = program.id ?: return
            val albumId = album.id ?: return
            val v = album.v ?: return
            // Same album, same program and same direction skips the reload. Example: the same ids
            // with rev flipped reload the page in the other order.
            if (this.albumBean?.id == albumId && this.programBean?.id == programId) {
                if (this.reverse == rev) {
                    //同一id 不重报加载
                    return
                }
            }
            // reverse and albumBean change before the request. programBean changes only after the
            // page arrives and contains programId, so a failed request leaves the new album paired
            // with the old program.
            this.reverse = rev
            this.albumBean = album
            QtService.api(App.appCtx).albumListByProgramId(albumId, v, programId, if (rev) "desc" else "asc")
                .subscribeOn(
                    Schedulers.io(),
                )
                .observeOn(AndroidSchedulers.mainThread()).map {
                    var foundProgram: AlbumProgramBean? = null
                    if (it.isOk) {
                        playPage = it.data
                        playPage?.programs?.let { programs ->
                            for (item in programs) {
                                if (item.id == programId) {
                                    foundProgram = item
                                    break
                                }
                            }
                        }
                    }
                    // If the program is not on the returned page, or the response is not ok, this
                    // throws. The error callback then logs it, and the player is not touched.
                    checkNotNull(foundProgram)
                    programBean = foundProgram
                    foundProgram
                }.observeOn(
                    Schedulers.io(),
                )
                .flatMap<List<String>> {
                    // The URL is fetched by the captured programId, not by the emitted item.
                    MediaCenter.getPlayUrl(albumId, programId)
                }
                .subscribe({
                    Trace.d(PlayService::class.java.simpleName, "" + it)
                    player.setSource(it)
                    player.play()
                    // The history row is written only after playback has been started with the
                    // fetched URLs. It copies just the album's id, title and thumbs.
                    val albumBean = HistoryBean()
                    albumBean.id = album.id
                    albumBean.title = album.title
                    albumBean.thumbs = album.thumbs

                    // The database insert runs on the io scheduler, apart from the playback chain.
                    // An insert error is only logged.
                    Observable.just(DatabaseHelper.getAppDatabase((App.appCtx)))
                        .subscribeOn(Schedulers.io()).subscribe({ db ->
                            db.historyDao().insert(albumBean)
                        }, {
                            Trace.e(this.javaClass.simpleName, "", it)
                        })

                }, {
                    Trace.e(this.javaClass.simpleName, "", it)
                })
        }

        fun playMusic() {
            player.play()
        }

        fun pauseMusic() {
            player.pause()
        }

        /**
         * Seek errors from the player are logged and not rethrown to the caller.
         */
        fun seekToPosition(msec: Int) {
            try {
                player.seek(msec)
            } catch (e: Exception) {
                Trace.e(e)
            }
        }

        /**
         * Returns the player's raw state value, the same numbers that onPlayStateChanged delivers.
         */
        fun getPlayStatus(): Int {
            return player.currentState
        }

        fun getPlayProgress(): Int {
            return player.currentProgress
        }


        /**
         * Only a weak reference is kept, so the caller must hold the listener itself. Once it is
         * collected, get() returns null and the forwarding loops skip it.
         */
        fun registerPlayerListener(listener: PlayerListener) {
            val weakReference = WeakReference(listener)
            playerListeners.add(weakReference)
        }
    }


    interface PlayerListener {
        /**
         * Fired only by the automatic advance in the service. setSource does not call it.
         */
        fun onProgramChanged(albumBean: AlbumBean, programBean: AlbumProgramBean)

        fun onPlayStateChanged(state: Int)

        fun onPlayDurationChanged(millis: Int)

        fun onPlayProgressChanged(millis: Int)
    }


}
