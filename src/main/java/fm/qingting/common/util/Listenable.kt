/*
 * Holds a set of listeners, each kept once. Adding, removing and clearing all lock on the object
 * itself. dispatchListenerEvents2 copies the set under that lock and calls the consumer on each
 * listener outside it, so a listener can unregister itself during dispatch.
 */
package fm.qingting.common.util

import android.support.annotation.CallSuper
import android.support.v4.util.ArraySet
import kotlin.jvm.JvmField

open class Listenable<Listener> {

    @PublishedApi
    @JvmField
    internal val listenerList = ArraySet<Listener>()

    @CallSuper
    open fun addListener(listener: Listener?) {
        if (listener == null) return

        synchronized(this) {
            listenerList.add(listener)
        }
    }

    @CallSuper
    open fun removeListener(listener: Listener?) {
        synchronized(this) {
            listenerList.remove(listener)
        }
    }

    @CallSuper
    open fun removeAllListeners() {
        synchronized(this) {
            listenerList.clear()
        }
    }

    inline fun dispatchListenerEvents2(consumer: (Listener) -> Unit) {
        val listeners = synchronized(this) {
            ArrayList(listenerList)
        }

        for (listener in listeners) consumer(listener)
    }
}
