/*
 * Collects log entries from any thread and writes them in batches from one background consumer
 * thread. Callers put type and content pairs on an unbounded queue. The consumer turns each pair
 * into a LogBean with config.encryptor, and for a few types also a plain BeaconBean, then hands
 * both caches to LogDB. init must run first because it sets config and starts the consumer, and
 * flush interrupts the consumer so it writes without waiting.
 */
package fm.qingting.log

import android.os.SystemClock
import android.util.Pair
import fm.qingting.common.exception.throwInDebugMode
import fm.qingting.common.thread.SharedExecutors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

object LogModule {
    private const val LOG_COMMIT_TIMEOUT = 1000L

    internal lateinit var config: LogConfig
    private val logDB = LogDB()
    private val logQueue = LinkedBlockingQueue<Pair<String, String>>()

    fun init(config: LogConfig) {
        this.config = config
        // The host may create the application more than once in a process (each Robolectric test
        // does); the consumer thread is started once.
        if (consumerThread.state == Thread.State.NEW) consumerThread.start()
    }

    /**
     * The supplier runs on the computation executor, so building the string stays off the caller's
     * thread.
     */
    fun send(type: String, logSupplier: () -> String) {
        SharedExecutors.COMPUTATION_EXECUTOR.execute {
            send(type, logSupplier())
        }
    }

    fun sendAggressively(type: String, content: String) {
        SharedExecutors.COMPUTATION_EXECUTOR.execute {
            send(type, content)
            flush()
        }
    }

    fun send(type: String, content: String) {
        logQueue.add(Pair(type, content))
    }

    fun flush() {
        consumerThread.interrupt()
    }

    /**
     * The caches and lastUpdateTime are touched only from this thread's run loop, so they need no
     * locking.
     */
    private val consumerThread = object : Thread("LogModuleConsumer") {
        private var lastUpdateTime = 0L
        private val logCache = ArrayList<LogBean>()
        private val beaconCache = ArrayList<BeaconBean>()

        override fun run() {
            while (true) {
                var flagInterrupted = false
                try {
                    val item = logQueue.poll(LOG_COMMIT_TIMEOUT, TimeUnit.MILLISECONDS)
                    if (item != null) {
                        tryEncryptLog(item)
                    }
                } catch (e: InterruptedException) {
                    flagInterrupted = true
                }

                if (logCache.isNotEmpty()) {
                    // Writes when more than 10 logs wait, when a second has passed since the last
                    // write, or when a flush interrupt arrived during or after poll. For example,
                    // 11 cached logs are written at once, while 3 logs wait until a second after
                    // the previous write.
                    val immediate = (logCache.size > 10 || SystemClock.uptimeMillis() - lastUpdateTime >= LOG_COMMIT_TIMEOUT || flagInterrupted || Thread.interrupted())
                    if (immediate) {
                        storeLogs()
                        lastUpdateTime = SystemClock.uptimeMillis()
                    }
                }
            }
        }

        private fun tryEncryptLog(pair: Pair<String, String>) {
            val type = pair.first
            val content = pair.second
            val logBean = try {
                config.encryptor.invoke(type, content)
            } catch (e: Throwable) {
                throwInDebugMode(e)
                null
            }
            if (logBean != null) {
                logCache.add(logBean)
            }
            // Beacon copies keep the raw content and are made only for these four types, matched
            // ignoring case.
            val beaconBean: BeaconBean? = when {
                type.equals("playlogv6", true) -> BeaconBean(type, content)
                type.equals("PlayExperience", true) -> BeaconBean(type, content)
                type.equals("ad_track_v6", true) -> BeaconBean(type, content)
                type.equals("search_v6", true) -> BeaconBean(type, content)
                else -> null
            }
            if (beaconBean != null) {
                beaconCache.add(beaconBean)
            }
        }

        // Each store has its own try, so a failure in one still lets the other run; both caches
        // are cleared either way, so a failed batch is not retried.
        private fun storeLogs() {
            try {
                logDB.storeLog(logCache)
            } catch (e: Throwable) {
                throwInDebugMode(e)
            }
            logCache.clear()

            try {
                logDB.storeBeacon(beaconCache)
            } catch (e: Throwable) {
                throwInDebugMode(e)
            }
            beaconCache.clear()
        }
    }

    @Deprecated("Alias for INSTANCE.", ReplaceWith("kotlin object instance"))
    @JvmStatic
    fun getInstance(): LogModule = this
}
