/*
 * Carries either a value or an error through one LiveData stream: an error is kept in a side field
 * and signalled by emitting null, and setting any normal value clears it.
 */
package fm.qingting.viewmodel

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer

class ResultLiveData<T> : MutableLiveData<T>() {

    private var _error: Throwable? = null

    var error: Throwable?
        get() = _error
        set(value) {
            _error = value
            // notify observers without clearing the error just set
            super.setValue(null)
        }

    fun postError(error: Throwable?) {
        _error = error
        // Calls the parent postValue directly so the override below does not clear the error just
        // stored.
        super.postValue(null)
    }

    override fun postValue(value: T?) {
        _error = null
        super.postValue(value)
    }

    override fun setValue(value: T?) {
        _error = null
        super.setValue(value)
    }

    fun observe(owner: LifecycleOwner, action: (t: T?, error: Throwable?) -> Unit) {
        // The error is read when the observer fires, so it pairs with whatever error is stored at
        // that moment.
        observe(owner, Observer { action(it, _error) })
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        super.observe(owner, observer)
    }
}
