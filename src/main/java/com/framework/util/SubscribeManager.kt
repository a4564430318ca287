package com.framework.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the subscriptions of one owner so they can all be disposed together.
 */
class SubscribeManager {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun unsubscribeAll() {
        // clear keeps the manager reusable; subscriptions added afterwards are held until the next
        // call.
        disposables.clear()
    }
}
