// Stand-in for the Spectra native audio engine (not served) that player.QTAudioPlayer drives: it
// reads the WAV header of the source it is given for the duration, moves the position on in real
// time while playing and reports the end of the stream. It decodes and plays no audio.
package rui.lin.spectra

import java.io.DataInputStream
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Timer
import java.util.TimerTask

class Spectra {

    enum class State { STOPPED, PLAYING, PAUSED }

    enum class SpectraEvent { BUFFER_EMPTY, END_OF_STREAM, PLAYING }

    private val listeners = ArrayList<(Spectra, SpectraEvent, Any?) -> Unit>()
    private var endTask: TimerTask? = null
    private var volume = 1f
    private var state = State.STOPPED
    private var durationMillis = -1L
    private var positionMillis = 0L
    private var startedAt = 0L

    @Synchronized
    fun addEventListener(listener: (Spectra, SpectraEvent, Any?) -> Unit) {
        listeners.add(listener)
    }

    @Synchronized
    fun setVolume(volume: Float): Boolean {
        this.volume = volume
        return true
    }

    /** Blocks while the first readable source's RIFF header is read; false when none can be read. */
    fun load(urls: List<String>?): Boolean {
        val millis = urls.orEmpty().asSequence().mapNotNull { readDuration(it) }.firstOrNull() ?: return false
        synchronized(this) {
            stop()
            durationMillis = millis
        }
        return true
    }

    private fun readDuration(url: String): Long? = try {
        val connection = URL(url).openConnection().apply { connectTimeout = 10000; readTimeout = 10000 }
        val header = ByteArray(44)
        connection.getInputStream().use { DataInputStream(it).readFully(header) }
        val h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
        val byteRate = h.getInt(28)
        if (String(header, 0, 4) != "RIFF" || String(header, 8, 4) != "WAVE" || byteRate <= 0) null
        else (h.getInt(40).toLong() and 0xffffffffL) * 1000 / byteRate
    } catch (e: Exception) {
        null
    }

    /** Events are fired outside this object's lock, since listeners take their own locks. */
    fun play(): Boolean {
        if (!synchronized(this) { start() }) return false
        fire(SpectraEvent.PLAYING)
        return true
    }

    fun resume(): Boolean = synchronized(this) { state == State.PAUSED } && play()

    @Synchronized
    fun pause() {
        if (state != State.PLAYING) return
        positionMillis = currentMillis()
        state = State.PAUSED
        endTask?.cancel()
    }

    @Synchronized
    fun stop() {
        endTask?.cancel()
        state = State.STOPPED
        positionMillis = 0
    }

    private fun start(): Boolean {
        if (durationMillis < 0) return false
        positionMillis = currentMillis()
        endTask?.cancel()
        state = State.PLAYING
        startedAt = System.currentTimeMillis()
        endTask = object : TimerTask() {
            override fun run() = end(this)
        }
        clock.schedule(endTask, maxOf(0L, durationMillis - positionMillis))
        return true
    }

    /** Moves to the given second; false before a load or past the end. */
    @Synchronized
    fun seek(seconds: Int): Boolean {
        if (durationMillis < 0 || seconds < 0 || seconds * 1000L > durationMillis) return false
        val playing = state == State.PLAYING
        if (playing) pause()
        positionMillis = seconds * 1000L
        if (playing) start()
        return true
    }

    /** Seconds played. */
    @Synchronized
    fun queryPosition(): Int = (currentMillis() / 1000).toInt()

    /** Seconds of the loaded source, 0 before a load. */
    @Synchronized
    fun queryDuration(): Int = (maxOf(0L, durationMillis) / 1000).toInt()

    @Synchronized
    fun queryState(): State = state

    /** A WAV header gives a length, so a source read here is never a live stream. */
    fun isLiveStream(): Boolean = false

    @Synchronized
    fun release() {
        stop()
        listeners.clear()
        durationMillis = -1
    }

    private fun currentMillis(): Long =
            if (state == State.PLAYING) minOf(durationMillis, positionMillis + System.currentTimeMillis() - startedAt)
            else positionMillis

    private fun end(task: TimerTask) {
        synchronized(this) {
            if (state != State.PLAYING || task !== endTask) return
            state = State.STOPPED
            positionMillis = durationMillis
        }
        fire(SpectraEvent.END_OF_STREAM)
    }

    private fun fire(event: SpectraEvent) {
        val copy = synchronized(this) { ArrayList(listeners) }
        for (listener in copy) listener(this, event, null)
    }

    companion object {
        private val clock = Timer("spectra", true)
    }
}
