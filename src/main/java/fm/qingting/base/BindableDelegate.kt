/*
 * Property delegate for data-binding observables: it holds the value itself and, on every set,
 * calls notifyPropertyChanged with fieldId.
 */
package fm.qingting.base

import android.databinding.BaseObservable
import kotlin.reflect.KProperty

class BindableDelegate<VALUE>(private val fieldId: Int, private var value: VALUE) {
  operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: VALUE) {
    this.value = value
    thisRef.notifyPropertyChanged(fieldId)
  }

  operator fun getValue(thisRef: BaseObservable, property: KProperty<*>): VALUE = value
}
