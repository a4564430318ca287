package fm.qingting.util

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun <T> LiveData<T>.onChange(
        owner: LifecycleOwner,
        action: (T) -> Unit,
        actionEmpty: () -> Unit = emptyAction0()
) {
    // A null emission goes to actionEmpty instead of action, so action always gets a non-null
    // value.
    observe(owner, Observer {
        if (it != null) {
            action(it)
        } else {
            actionEmpty()
        }
    })
}

fun <T> Observable<Payload<T>>.subscribe(liveData: PayloadLiveData<T>, tag: String? = null): Disposable = liveData.subscribe(this, tag)

/**
 * This subscribes immediately, so emissions made before any observer attaches leave only the
 * latest value stored.
 */
fun <T> Observable<Payload<T>>.toLivedata(tag: String? = null): PayloadLiveData<T> = PayloadLiveData<T>().also {
    subscribe(it, tag)
}
