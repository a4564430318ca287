package com.framework.base

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import fm.qingting.util.ActivityHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the app's screens: keeps ActivityHelper's stack and disposes what it was handed when
 * it is destroyed.
 */
open class BaseActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and removed in onDestroy, so ActivityHelper holds only
        // screens that have not been destroyed.
        ActivityHelper.add(this)
    }

    override fun onDestroy() {
        // clear, not dispose: subscriptions end before super.onDestroy, and the composite stays
        // usable for later adds.
        disposables.clear()
        ActivityHelper.remove(this)
        super.onDestroy()
    }

    fun handleLifecycle(disposable: Disposable) {
        disposables.add(disposable)
    }
}
