/*
 * Delegates extensions that build a BindableDelegate; the one-argument form starts the property at
 * null.
 */
package fm.qingting.base

import kotlin.properties.Delegates

fun <VALUE> Delegates.bindable(fieldId: Int, value: VALUE): BindableDelegate<VALUE> = BindableDelegate(fieldId, value)

fun <VALUE> Delegates.bindable(id: Int): BindableDelegate<VALUE?> = bindable<VALUE?>(id, null)
