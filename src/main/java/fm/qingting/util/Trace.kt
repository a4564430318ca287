/*
 * Sends app log messages either to Logcat (d, w) or to a java.util.logging Logger (i, e). Every
 * path is gated by isDebug. init chooses an app-specific save directory, attaches a FileHandler
 * that appends to one file per day, installs CrashHandler, and then logs package and device
 * details. Records reach that file only after init has added the handler. Uncaught exceptions go
 * through CrashHandler, which logs them via e before the process is killed.
 */
package fm.qingting.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.logging.FileHandler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import java.util.logging.SimpleFormatter
import retrofit2.HttpException

@SuppressLint("SimpleDateFormat")
object Trace {

    /**
     * When false, which is the default, d and w skip Logcat and log() drops the record, so nothing
     * is written anywhere.
     */
    var isDebug: Boolean = false

    val SDCARD = Environment.getExternalStorageDirectory().absolutePath

    var TAG = Trace::class.java.simpleName

    /**
     * The eight-digit day stamp names the log file, so every init on the same day writes to the
     * same file.
     */
    var df = SimpleDateFormat("yyyyMMdd");
    var DF_FULL = SimpleDateFormat("yyyyMMdd HH:mm:ss");

    /**
     * Default under the external storage root; init replaces it before any file is opened.
     */
    var LOG_SAVE_DIR = SDCARD + "/trace/";

    internal var log = Logger.getLogger(TAG);

    fun init(ctx: Context) {
        try {
            // getExternalFilesDir returns null when shared storage is unavailable, so the code
            // falls back to the internal files directory.
            if (ctx.getExternalFilesDir(null) == null) {
                LOG_SAVE_DIR = ctx.getFilesDir().getAbsolutePath()
            } else {
                LOG_SAVE_DIR = ctx.getExternalFilesDir(null)!!.getAbsolutePath();
            }
            val dir = File(LOG_SAVE_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // log
            var path = LOG_SAVE_DIR + "/" + df.format(Date()) + ".log";
            // append = true keeps records already written earlier that day instead of truncating
            // the file.
            var fh = FileHandler(path, true);
            fh.setLevel(Level.ALL);
            fh.setFormatter(SimpleFormatter())
            log.addHandler(fh);
        } catch (e: Exception) {
            // A failure here only loses file output; the crash handler and the init info below are
            // still set up.
            e.printStackTrace()
        }

        // crash handler
        CrashHandler.init(ctx)

        // init info
        try {
            val pm = ctx.getPackageManager();
            val pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            val sb = StringBuffer();
            sb.append("Time:" + DF_FULL.format(System.currentTimeMillis()) + "\n");
            sb.append("AppVersion:" + pi.versionName + "-" + pi.versionCode + "\n");
            sb.append("Package:" + pi.packageName + "\n");
            sb.append("AndroidVersion:" + android.os.Build.VERSION.SDK_INT + "\n");
            // sharedUserLabel is an int resource id, so it prints as a number; a null sharedUserId
            // is concatenated as the text "null".
            sb.append("Suid:" + pi.sharedUserLabel.toString() + "-" + pi.sharedUserId + "\n");
            sb.append("DeviceId:" + Utils.androidId(ctx) + "\n");
            sb.append("DeviceName:" + Build.DEVICE + "\n");
            sb.append("SaveDir:" + LOG_SAVE_DIR + "\n");
            // This goes through i, so the block is recorded only if isDebug was already true when
            // init ran.
            i("Init-Log", sb.toString())
        } catch (e: Exception) {
        }
    }

    /**
     * This logs at info priority under the fixed TAG; the caller's tag appears inside the message
     * through format.
     */
    fun d(tag: String, msg: String?) {
        if (isDebug) {
            Log.i(TAG, format(tag, msg))
        }
    }

    fun w(tag: String, msg: String?) {
        if (isDebug) {
            Log.e(TAG, format(tag, msg))
        }
    }

    fun w(tag: String, msg: String, tr: Throwable) {
        if (isDebug) {
            Log.e(TAG, format(tag, msg), tr)
        }
    }

    fun i(tag: String, msg: String?) {
        log(Level.INFO, tag, msg, null)
    }

    /**
     * With an empty tag, format produces a message such as "<> ", and the stack trace comes from
     * the attached throwable.
     */
    fun e(tr: Throwable?) {
        log(Level.SEVERE, "", "", tr)
    }

    fun e(tag: String, msg: String?) {
        log(Level.SEVERE, tag, msg, null)
    }

    fun e(tag: String, msg: String, tr: Throwable) {
        log(Level.SEVERE, tag, msg, tr)
    }

    /**
     * For an HttpException with a 404 and the message "Not Found", the text becomes msg +
     * "{status:404 Not Found};" followed by the error body. When the response or its body is null,
     * the literal "null" is appended.
     */
    private fun log(level: Level, tag: String, msg: String?, tr: Throwable?) {
        val buffer = StringBuffer(msg ?: "")
        if (tr is HttpException) {
            buffer.append("{status:${tr.code()} ${tr.message()}};")
            buffer.append(tr.response()?.errorBody()?.string())
        }
        val lr = LogRecord(level, format(tag, buffer.toString()))
        // The Throwable is attached so the formatter prints its stack trace below the message.
        lr.thrown = tr
        if (isDebug) {
            log.log(lr)
        }
    }

    /**
     * For example, format("Net", "ok") gives "<Net> ok ", and a null msg gives "<Net> null ".
     */
    private fun format(tag: String, msg: String?): String {
        return "<" + tag + "> " + msg + " "
    }

    /**
     * The constructor saves the current default handler, then installs itself as the process-wide
     * default.
     */
    class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

        private val mDefaultHandler: Thread.UncaughtExceptionHandler?

        init {
            this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            // 将当前实例设为系统默认的异常处理器
            Thread.setDefaultUncaughtExceptionHandler(this)
        }

        /**
         * 处理未捕获的异常
         */
        override fun uncaughtException(thread: Thread, ex: Throwable) {
            if (!handleException(ex) && mDefaultHandler != null) {
                // 如果用户没有处理则让系统默认的异常处理器来处理
                mDefaultHandler.uncaughtException(thread, ex)
            }
            // Logging, ActivityHelper.exit and the kill all run on a new thread, while the
            // crashing thread returns right away.
            Thread(Runnable {
                e(TAG, "uncaughtException", ex);
                ActivityHelper.exit()
                android.os.Process.killProcess(android.os.Process.myPid())
            }).start()
        }

        private fun handleException(ex: Throwable?): Boolean {
            if (ex == null) {
                return true
            }
            e(TAG, "handleException", ex)
            return true
        }

        companion object {

            val TAG = CrashHandler::class.java.simpleName

            /**
             * This is created eagerly when the companion is first touched, so the first call to
             * init is what installs the handler.
             */
            private var sInst: CrashHandler? = CrashHandler()


            fun init(ctx: Context) {
                if (sInst == null) {
                    sInst = CrashHandler()
                }
            }
        }

    }

}
