/*
 * Base AndroidViewModel that exposes a page-status LiveData and collects RxJava subscriptions in
 * one SubscribeManager, which is emptied through unsubscribeAll in onCleared.
 */
package fm.qingting.base

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.framework.util.SubscribeManager
import io.reactivex.disposables.Disposable

open class BaseAndroidViewModel(app: Application) : AndroidViewModel(app) {

    val TAG: String = javaClass.simpleName

    val pageStatus = MutableLiveData<PageStatus>()

    val subscribeManager = SubscribeManager()

    override fun onCleared() {
        super.onCleared()
        subscribeManager.unsubscribeAll()
    }

    /**
     * Adds the receiver to vm's manager rather than this model's, so it is released when vm is
     * cleared.
     */
    fun Disposable.handleLifecycle(vm: BaseAndroidViewModel) {
        vm.subscribeManager.add(this)
    }

    fun handleLifecycle(disposable: Disposable) {
        subscribeManager.add(disposable)
    }
}
