/*
 * Observes a Payload LiveData for the owner's lifecycle. A null value calls onEmpty and any other
 * value calls onResult; either callback may be omitted.
 */
@file:JvmName("LivePayloadCallAdapterKt")

package fm.qingting.util

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer

/**
 * Description: LiveDataCallAdapter扩展
 */

fun <T> LiveData<Payload<T>>.observer(owner: LifecycleOwner, onResult: ((Payload<T>) -> Unit)? = null,
                                      onEmpty: (() -> Unit)? = null) {
    this.observe(owner, object : Observer<Payload<T>> {
        override fun onChanged(t: Payload<T>?) {
            when (t == null) {
                true -> onEmpty?.invoke()
                else -> onResult?.invoke(t)
            }
        }
    })
}
