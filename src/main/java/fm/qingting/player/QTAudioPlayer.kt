/*
 * Drives a Spectra playback engine over a list of URLs and reduces its loading, seeking, buffering
 * and error conditions to one PlayState, which listeners receive together with progress and
 * duration. setSource swaps in a fresh engine, hooks its events and starts loadUrls on the IO
 * executor. When a load or seek finishes, notifyLoadDone replays whatever seek, play or pause the
 * caller asked for in the meantime. Each private setter changes one input and then calls
 * checkPlayState to recompute currentState. The instance monitor guards shared state, and
 * background tasks capture the current engine and drop their result if setSource has replaced it.
 */
package fm.qingting.player

import android.util.Log
import fm.qingting.common.exception.throwInDebugMode
import fm.qingting.common.thread.SharedExecutors
import fm.qingting.common.thread.mainThreadHandler
import fm.qingting.common.util.Listenable
import java.util.Timer
import java.util.TimerTask
import rui.lin.spectra.Spectra
import rui.lin.spectra.Spectra.SpectraEvent.BUFFER_EMPTY
import rui.lin.spectra.Spectra.SpectraEvent.END_OF_STREAM
import rui.lin.spectra.Spectra.SpectraEvent.PLAYING
import rui.lin.spectra.Spectra.State.PAUSED

@Suppress("DEPRECATION")
class QTAudioPlayer {

    /**
     * Out-of-range values are clamped with a warning, so 1.5 becomes 1 and -0.2 becomes 0, and the
     * result is pushed to the current engine at once.
     */
    var volume = 1.0f
        set(value) {
            field = if (value < 0) {
                Log.w(TAG, "Volume $value invalid, use 0.")
                0f
            } else if (value > 1) {
                Log.w(TAG, "Volume $value invalid, use 1.")
                1f
            } else {
                value
            }
            spectra.setVolume(field)
        }

    private val listenable = Listenable<PlayStateListener>()

    /**
     * The setter returns early on an equal value, so listeners only hear real changes. Dispatch
     * copies the listener list under the listenable lock, so adding or removing a listener during
     * a callback does not disturb the loop.
     */
    var currentState = PlayState.NONE
        @Synchronized
        get() = field
        private set(value) {
            if (value == field) return
            field = value
            mainThreadHandler.post {
                val listeners = synchronized(listenable) { ArrayList(listenable.listenerList) }
                for (listener in listeners) listener.onPlayStateChange(value)
            }
        }

    /**
     * Starts as LOAD_LOADING_URL, so a play request made before any source is set reports LOADING.
     */
    private var loadState = LOAD_LOADING_URL

    /**
     * Volatile because the polling loop reads it without taking the instance lock.
     */
    @Volatile
    private var released = false

    /**
     * Together with seekTarget, this records a seek asked for before the audio is ready;
     * notifyLoadDone replays it.
     */
    private var intentToSeek = false

    private var intentToPlay = false

    private var errorState = false

    /**
     * Set on the first BUFFER_EMPTY event, and cleared by a PLAYING event or by setSource.
     */
    private var bufferEmpty = false

    private var urls: List<String>? = null

    /**
     * Every assignment reapplies the stored volume, so each new engine created by setSource plays
     * at the caller's volume.
     */
    private var spectra = Spectra()
        set(value) {
            field = value
            Log.d(TAG, "Set volume result ${value.setVolume(volume)}")
        }

    /**
     * The engine position is multiplied by 1000, and seek divides by 1000. So seek(12345) sends 12
     * to the engine, and polling later reports 12000.
     */
    var currentProgress = 0
        @Synchronized
        get() = field
        private set(value) {
            if (value == field) return
            field = value
            mainThreadHandler.post {
                val listeners = synchronized(listenable) { ArrayList(listenable.listenerList) }
                for (listener in listeners) listener.onPlayProgressChange(value)
            }
        }

    init {
        // Polls the position once a second until release. It skips polling while a seek is pending
        // or running, so the target written by seek() is not overwritten by a stale position.
        SharedExecutors.IO_EXECUTOR.execute {
            while (!released) {
                synchronized(this) {
                    if (!intentToSeek && loadState != LOAD_SEEKING) {
                        currentProgress = spectra.queryPosition() * 1000
                    }
                }
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Daemon timer that runs the buffer-empty timeout; release cancels it.
     */
    private val timer = Timer(true)

    private fun setLoadState(state: Int) {
        loadState = state
        checkPlayState()
    }

    private fun setErrorState(state: Boolean) {
        errorState = state
        checkPlayState()
    }

    private fun setBufferEmpty(state: Boolean) {
        bufferEmpty = state
        checkPlayState()
    }

    private fun setIntentToPlay(state: Boolean) {
        intentToPlay = state
        checkPlayState()
    }

    private fun checkPlayState() {
        // Without a play intent the state is always PAUSED. Otherwise the masked load state
        // decides, for example LOAD_DONE with bufferEmpty set yields LOADING.
        val state = if (!intentToPlay) {
            PlayState.PAUSED
        } else {
            // High bits: 0 while loading or seeking, 0x10 when loaded or not loaded at all
            when (loadState and 0xf0) {
                // Reached for both LOAD_NONE and LOAD_DONE, since 16 and 17 both mask to 0x10.
                LOAD_NONE -> if (errorState) PlayState.ERROR else if (bufferEmpty) PlayState.LOADING else PlayState.PLAYING

                // Reached for both LOAD_LOADING_URL and LOAD_SEEKING, since 0 and 2 both mask to
                // 0.
                LOAD_LOADING_URL -> PlayState.LOADING

                else -> throw IllegalArgumentException("Unknown state.")
            }
        }
        currentState = state
    }

    @Synchronized
    fun setSource(urls: List<String>?) {
        this.urls = urls
        setIntentToPlay(false)
        intentToSeek = false
        bufferEmpty = false
        val lastSpectra = spectra
        // The old engine is captured before the field is reassigned, so the background task
        // releases that instance and not the new one.
        SharedExecutors.IO_EXECUTOR.execute { lastSpectra.release() }
        spectra = Spectra()
        spectra.addEventListener { eventSpectra, event, _ ->
            synchronized(this) {
                if (event == END_OF_STREAM) {
                    setLoadState(LOAD_NONE)
                    setIntentToPlay(false)
                    intentToSeek = false
                    // Set directly after setIntentToPlay(false) has computed PAUSED, so EOF
                    // overrides it.
                    currentState = PlayState.EOF
                } else if (event == BUFFER_EMPTY) {
                    if (!bufferEmpty) {
                        setBufferEmpty(true)
                        // The timeout is scheduled only when the buffer first becomes empty. After
                        // 2 seconds it pauses and flags an error if the buffer is still empty,
                        // play is still wanted and the engine has not been replaced.
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                synchronized(this@QTAudioPlayer) {
                                    if (bufferEmpty && intentToPlay && eventSpectra === spectra) {
                                        eventSpectra.pause()
                                        setErrorState(true)
                                    }
                                }
                            }
                        }, 2000)
                    }
                } else if (event == PLAYING) {
                    if (bufferEmpty) setBufferEmpty(false)
                }
            }
        }
        loadUrls()
    }

    @Synchronized
    fun play() {
        // Any earlier error is cleared first, so calling play() again retries a failed load.
        setErrorState(false)
        when (loadState) {
            LOAD_NONE -> {
                setIntentToPlay(true)
                loadUrls()
            }

            LOAD_LOADING_URL -> {
                setIntentToPlay(true)
            }

            LOAD_DONE -> {
                setIntentToPlay(true)
                // A paused engine is resumed; in any other engine state play() is called.
                if (spectra.queryState() == PAUSED) spectra.resume()
                else spectra.play()
            }

            LOAD_SEEKING -> {
                setIntentToPlay(true)
            }

            else -> {
                // Unknown load states are passed to throwInDebugMode instead of being thrown
                // directly.
                throwInDebugMode(IllegalArgumentException("Unknown state."))
            }
        }
    }

    @Synchronized
    fun pause() {
        if (loadState == LOAD_DONE) {
            setIntentToPlay(false)
            // A live stream is stopped rather than paused.
            spectra.run { if (isLiveStream()) stop() else pause() }
        } else {
            setIntentToPlay(false)
        }
    }

    @Synchronized
    fun seek(millis: Int) {
        setErrorState(false)
        when (loadState) {
            LOAD_NONE -> {
                loadUrls()
                intentToSeek = true
                seekTarget = millis
            }

            LOAD_LOADING_URL -> {
                intentToSeek = true
                seekTarget = millis
            }

            LOAD_DONE -> {
                // The engine seek runs off the lock. Meanwhile LOAD_SEEKING pauses the polling
                // loop and queues any further seek requests.
                setLoadState(LOAD_SEEKING)
                SharedExecutors.IO_EXECUTOR.execute {
                    val localSpectra = synchronized(this) { spectra }
                    val result = localSpectra.seek(millis / 1000)
                    synchronized(this) {
                        // The result is dropped if setSource swapped the engine while the seek
                        // ran.
                        if (localSpectra == spectra) {
                            if (result) {
                                setLoadState(LOAD_DONE)
                                notifyLoadDone()
                            } else {
                                setLoadState(LOAD_NONE)
                                setErrorState(true)
                            }
                        }
                    }
                }
            }

            LOAD_SEEKING -> {
                intentToSeek = true
                seekTarget = millis
            }
        }
        // Progress jumps to the target at once, so listeners see the new position before the
        // engine finishes seeking.
        currentProgress = millis
    }

    /**
     * Only the latest pending seek is kept; earlier targets are overwritten.
     */
    private var seekTarget: Int = 0

    @Synchronized
    fun release() {
        // The polling loop stops once its current sleep ends.
        released = true
        spectra.release()
        timer.cancel()
    }

    fun addListener(listener: PlayStateListener?) = listenable.addListener(listener)

    fun removeListener(listener: PlayStateListener?) = listenable.removeListener(listener)

    fun removeAllListeners() = listenable.removeAllListeners()

    /**
     * Runs with the lock held after a load or seek completes, and a pending seek takes priority.
     * For example, seek(30000) during a load triggers seek(30000) once loaded, and that seek's own
     * completion then applies play or pause.
     */
    private fun notifyLoadDone() {
        if (intentToSeek) {
            intentToSeek = false
            seek(seekTarget)
        } else if (intentToPlay) {
            play()
        } else {
            pause()
        }
    }

    private fun loadUrls() {
        // Throws IllegalStateException when setSource was given null; the state stays unchanged.
        if (urls == null) throw IllegalStateException("No url has been set.")
        setLoadState(LOAD_LOADING_URL)
        SharedExecutors.IO_EXECUTOR.execute {
            val localSpectra: Spectra
            synchronized(this) {
                // Set again inside the task because the state may have changed between scheduling
                // and running.
                setLoadState(LOAD_LOADING_URL)
                localSpectra = spectra
            }
            val result = localSpectra.load(urls)
            synchronized(this) {
                if (localSpectra === spectra) {
                    if (result) {
                        setLoadState(LOAD_DONE)
                        notifyLoadDone()
                        // Duration is read after notifyLoadDone and scaled by 1000 like progress,
                        // then posted to listeners.
                        val duration = spectra.queryDuration() * 1000
                        mainThreadHandler.post {
                            val listeners = synchronized(listenable) { ArrayList(listenable.listenerList) }
                            for (listener in listeners) listener.onPlayDurationChange(duration)
                        }
                    } else {
                        setLoadState(LOAD_NONE)
                        setErrorState(true)
                    }
                }
            }
        }
    }

}

/**
 * 未加载音频。
 */
private const val LOAD_NONE: Int = 16

/**
 * 正在加载音频 URL。
 */
private const val LOAD_LOADING_URL = 0

/**
 * 已加载音频。
 */
private const val LOAD_DONE = 17

/**
 * 已加载音频，但正在 seek。
 */
private const val LOAD_SEEKING = 2

/**
 * Log tag used for the volume warnings and the volume debug line.
 */
private const val TAG = "QTAudioPlayer"
