package fm.qingting.common.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Executors shared by the whole app: IO for blocking work, COMPUTATION for short CPU work.
 */
object SharedExecutors {
    @JvmField
    val IO_EXECUTOR: Executor = Executors.newCachedThreadPool()

    @JvmField
    val COMPUTATION_EXECUTOR: Executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
}

/**
 * Posts to the main thread.
 */
val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
