/*
 * Gives view models data-binding change notification by extending BaseObservable and adding
 * nothing.
 */
package fm.qingting.base

import android.databinding.BaseObservable

class BaseVM : BaseObservable() {
}
