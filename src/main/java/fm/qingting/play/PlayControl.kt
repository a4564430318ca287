/*
 * Holds the process-wide connection to PlayService and tells registered callbacks when its binder
 * arrives or goes away. Callers bind with their callbacks, read binder while connected, and call
 * unbindService to drop the connection and clear every callback.
 */
package fm.qingting.play

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import fm.qingting.common.util.Listenable

object PlayControl : ServiceConnection {

    var binder: PlayBinder? = null
        private set

    private val onBind = Listenable<(PlayBinder) -> Unit>()
    private val onUnbind = Listenable<() -> Unit>()

    override fun onServiceDisconnected(name: ComponentName?) {
        // Listeners are copied under the lock before they run, so a callback can add or remove
        // listeners without disturbing this loop.
        synchronized(onUnbind) { ArrayList(onUnbind.listenerList) }.forEach { it.invoke() }
        binder?.release()
        binder = null
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast relies on the service running in this process; a null service leaves binder
        // null, and the !! below then throws.
        binder = service as PlayBinder?
        synchronized(onBind) { ArrayList(onBind.listenerList) }.forEach { it.invoke(binder!!) }
    }

    fun bindService(context: Context,
                    actionBind: ((PlayBinder) -> Unit)? = null,
                    actionUnbind: (() -> Unit)? = null) {
        // Every bindService call adds its callbacks, which stay registered across later connects
        // and disconnects until unbindService.
        onBind.addListener(actionBind)
        onUnbind.addListener(actionUnbind)
        val service = Intent(context, PlayService::class.java)
        context.bindService(service, this, Context.BIND_AUTO_CREATE)
    }

    fun unbindService(context: Context) {
        context.unbindService(this)
        synchronized(onUnbind) { ArrayList(onUnbind.listenerList) }.forEach { it.invoke() }
        onBind.removeAllListeners()
        onUnbind.removeAllListeners()
        binder = null
    }
}
