/*
 * Keeps listeners grouped by key, each group a set, so a listener is stored at most once per key.
 * Every change to the map happens while locked on this object. dispatchListenerEvents2 copies a
 * key's group under that same lock, then calls each listener outside it.
 */
package fm.qingting.common.util

import android.support.annotation.CallSuper
import android.support.v4.util.ArraySet
import kotlin.jvm.JvmField

open class KeyedListenable<Key, Listener> {

    @PublishedApi
    @JvmField
    internal val listenerHashMap = HashMap<Key, MutableSet<Listener>>()

    @CallSuper
    open fun addListener(key: Key, listener: Listener?) {
        if (listener == null) return

        synchronized(this) {
            // A key without a group gets a new ArraySet. Putting an existing set back into the map
            // changes nothing.
            val list = listenerHashMap[key] ?: ArraySet()
            list.add(listener)
            listenerHashMap[key] = list
        }
    }

    @CallSuper
    open fun removeListener(key: Key, listener: Listener) {
        synchronized(this) {
            listenerHashMap[key]?.let {
                // A group that becomes empty is dropped, so the map never keeps a key with an
                // empty set.
                if (it.remove(listener) && it.isEmpty()) {
                    listenerHashMap.remove(key)
                }
            }
        }
    }

    @CallSuper
    open fun removeListenersByKey(key: Key) {
        synchronized(this) {
            listenerHashMap.remove(key)
        }
    }

    @CallSuper
    open fun removeAllListeners() {
        synchronized(this) {
            listenerHashMap.clear()
        }
    }

    inline fun dispatchListenerEvents2(key: Key, consumer: (Listener) -> Unit) {
        val listeners = synchronized(this) {
            ArrayList(listenerHashMap[key] ?: emptySet())
        }

        for (listener in listeners) consumer(listener)
    }
}
