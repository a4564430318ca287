/*
 * Holds Payload values as LiveData and feeds them from RxJava Observables, turning stream errors
 * into error envelopes. An Observable passed to the constructor is subscribed only when the
 * LiveData becomes active, and its values are posted from any thread. subscribe() attaches a
 * stream at once and uses setValue, so that stream must emit on the main thread. All subscriptions
 * share one SubscribeManager, which onInactive clears. handle and onChange route each value to ok,
 * error or empty callbacks, and the Observable extensions bind a stream to a new or given
 * instance.
 */
package fm.qingting.util

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.framework.util.SubscribeManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

class PayloadLiveData<T> : MutableLiveData<Payload<T>> {

    /**
     * Keeps overlapping activations from subscribing the constructor source more than once.
     */
    private var started = AtomicBoolean(false)
    private val subscribeManager = SubscribeManager()
    private var observable: Observable<Payload<T>>? = null
    private var sourceDisposable: Disposable? = null

    constructor() : super()

    constructor(observable: Observable<Payload<T>>) : this() {
        this.observable = observable
    }

    fun subscribe(observable: Observable<Payload<T>>, tag: String? = null): Disposable {
        // onTerminateDetach drops the downstream on termination or dispose, so the lambdas holding
        // this LiveData are released.
        return observable.onTerminateDetach()
                .subscribe({
                    value = it
                }, {
                    setError(it)
                    handleError(tag, it)
                }).also {
                    subscribeManager.add(it)
                }
    }

    override fun onActive() {
        super.onActive()
        observable?.let { observable ->
            if (started.compareAndSet(false, true)) {
                observable.onTerminateDetach()
                        .subscribe({
                            postValue(it)
                        }, {
                            postError(it)
                        }).also {
                            sourceDisposable = it
                            subscribeManager.add(it)
                        }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Going inactive disposes every subscription, including the constructor source. A
        // constructor source that has not terminated yet is subscribed again on the next activation.
        if (sourceDisposable?.isDisposed == false) {
            started.set(false)
        }
        subscribeManager.unsubscribeAll()
    }

    fun postError(error: Throwable?) {
        postValue(Payload.error(exception = error))
    }

    fun setError(error: Throwable?) {
        value = Payload.error(exception = error)
    }

    override fun postValue(value: Payload<T>?) {
        super.postValue(value)
    }

    override fun setValue(value: Payload<T>?) {
        super.setValue(value)
    }

    fun handle(owner: LifecycleOwner, onOk: (Payload<T>) -> Unit, onError: (Payload<T>) -> Unit) {
        onChange(owner, {
            if (it.isOk) {
                onOk(it)
            } else {
                onError(it)
            }
        }, {
            // A null value reaches onError as an ERR_EMPTY_DATA envelope with an empty message.
            onError(Payload.error(Errors.ERR_EMPTY_DATA, ""))
        })
    }
}

fun <T> LiveData<T>.onChange(
        owner: LifecycleOwner,
        action: (T) -> Unit,
        actionEmpty: () -> Unit = emptyAction0()
) {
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
 * The stream is subscribed immediately, not on activation, and that subscription is disposed the
 * first time the returned LiveData goes inactive.
 */
fun <T> Observable<Payload<T>>.toLivedata(tag: String? = null): PayloadLiveData<T> = PayloadLiveData<T>().also {
    subscribe(it, tag)
}
