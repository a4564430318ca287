/*
 * Runs playback as a lifecycle-aware service that bound clients and start intents both control.
 * onCreate sets up the media session and subscribes the binder to its player. onStartCommand turns
 * each intent into a command: handleAction maps media_control links onto binder calls and passes
 * other links to ApplinkHandler. onDestroy tears down in order: the session, then playback, then
 * the binder.
 */
package fm.qingting.play

import android.annotation.SuppressLint
import android.arch.lifecycle.LifecycleService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import fm.qingting.app.ApplinkHandler
import fm.qingting.util.Trace

@SuppressLint("CheckResult")
class PlayService : LifecycleService() {

    private val TAG = javaClass.simpleName

    val binder = PlayBinder()

    companion object {
        val PLAY = "play"
        val PAUSE = "pause"
        val PREVIOUS = "previous"
        val NEXT = "next"
        val SEEK = "seek"

        fun start(context: Context, uri: Uri) {
            val i = Intent(context, PlayService::class.java)
            // The link travels as the intent data, where handleCommend reads it.
            i.data = uri
            context.startService(i)
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        Trace.d(TAG, "onBind")
        super.onBind(intent)
        // The same binder object is returned to every client, so they all share one player.
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Trace.d(TAG, "onUnbind")
        return super.onUnbind(intent)
    }

    override fun onCreate() {
        Trace.d(TAG, "onCreate")
        super.onCreate()
        MediaSessionManager.setup(this)
        binder.player?.addListener(binder)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Trace.d(TAG, "onStartCommand")
        handleCommend(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    private fun handleCommend(intent: Intent?) {
        intent?.let {
            // An actionLink extra is sent back to this service as intent data and handled in a
            // later onStartCommand; returning here keeps this intent's own data from also being
            // handled.
            it.getStringExtra("actionLink")?.let { actionLink ->
                start(this, Uri.parse(actionLink))
                return
            }
            it.data?.let { data ->
                if (data.authority == ApplinkHandler.DOMAIN_ACTION) {
                    handleAction(this, data)
                }
            }
        }
    }

    fun handleAction(context: Context, data: Uri, action: ((params: Bundle) -> Unit)? = null) {
        // Path segments take priority and query parameters fill the gaps.
        // /media_control/play/12/345 plays channel 12, program 345.
        // /media_control?cmd=play&channelId=12&programId=x calls binder.play() instead, because x
        // is not an integer.
        val paths = data.pathSegments
        var path: String? = paths.getOrNull(0)
        var cmd: String? = paths.getOrNull(1)
        var channelId: String? = paths.getOrNull(2)
        var programId: String? = paths.getOrNull(3)
        when (path) {
            "media_control" -> {
                cmd = cmd ?: data.getQueryParameter("cmd")
                when (cmd) {
                    PLAY -> {
                        channelId = channelId ?: data.getQueryParameter("channelId")
                        val androidChannelId = channelId?.toIntOrNull()
                        programId = programId ?: data.getQueryParameter("programId")
                        val androidProgramId = programId?.toIntOrNull()
                        if (androidChannelId != null && androidProgramId != null) {
                            binder.play(androidChannelId, androidProgramId)
                        } else {
                            binder.play()
                        }
                    }
                    PAUSE -> {
                        binder.pause()
                    }
                    PREVIOUS -> {
                        binder.previous.invoke()
                    }
                    NEXT -> {
                        binder.next.invoke()
                    }
                    SEEK -> {
                        // For seek, the position comes from the third segment or the position
                        // parameter, so /media_control/seek/30000 calls seekTo(30000); a
                        // non-integer position is ignored.
                        channelId = channelId ?: data.getQueryParameter("position")
                        val androidPosition = channelId?.toIntOrNull()
                        if (androidPosition != null) {
                            binder.seekTo(androidPosition)
                        }
                    }
                }
            }
            else -> {
                ApplinkHandler.handleAction(context, data, action)
            }
        }
    }

    override fun onDestroy() {
        Trace.d(TAG, "onDestroy")
        super.onDestroy()
        // Clearing the session callback first means controller commands no longer reach the binder
        // while it stops and releases.
        MediaSessionManager.release()
        binder.stop()
        binder.release()
    }
}
