/*
 * Base ViewModel without an Application, exposing a page-status LiveData and a SubscribeManager
 * that onCleared empties through unsubscribeAll.
 */
package fm.qingting.base

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.framework.util.SubscribeManager
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {

    val TAG: String = javaClass.simpleName

    val pageStatus = MutableLiveData<PageStatus>()

    val subscribeManager = SubscribeManager()

    override fun onCleared() {
        super.onCleared()
        subscribeManager.unsubscribeAll()
    }

    /**
     * Registers the receiver with vm's manager, which need not be this model's, so it is released
     * in vm's onCleared.
     */
    fun Disposable.handleLifecycle(vm: BaseViewModel) {
        vm.subscribeManager.add(this)
    }

    fun handleLifecycle(disposable: Disposable) {
        subscribeManager.add(disposable)
    }
}
