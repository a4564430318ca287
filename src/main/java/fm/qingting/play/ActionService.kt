package fm.qingting.play

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import fm.qingting.app.R
import fm.qingting.util.Trace

class ActionService : Service() {

    private val TAG = javaClass.simpleName

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, a service may be required to enter the foreground soon after
                // starting; a failure here is swallowed so the service is still created. The system
                // takes the notification only with a channel and an icon.
                val channel = NotificationChannel(TAG, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN)
                getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
                startForeground(101023, Notification.Builder(this, channel.id).setSmallIcon(R.drawable.ic_album_play).build())
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Trace.d(TAG, "onStartCommand")
        // Only intents carrying an "actionLink" extra are forwarded to PlayService as its data
        // Uri; all others are ignored.
        intent?.getStringExtra("actionLink")?.let {
            PlayService.start(this, Uri.parse(it))
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true)
            }
        } catch (ignored: Exception) {
        }
    }
}
