/*
 * Base list row holder that inflates a data-binding layout once per row view and hands that
 * binding to subclasses on every rebind. The adapter calls createView when it makes a new row and
 * showData each time the row is shown.
 */
package fm.qingting.widget

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import kotlin.properties.Delegates

abstract class BaseListVH<T>(val contentViewId: Int) : ListHolder<T> {
    /**
     * Set only in createView. Delegates.notNull throws IllegalStateException if showData runs on a
     * holder whose createView never ran.
     */
    var binding: ViewDataBinding by Delegates.notNull()

    override fun createView(inflater: LayoutInflater): View {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, contentViewId, null, false)
        return binding.root
    }

    /**
     * convertView is ignored because ListAdapter keeps one holder per row view in its tag, so this
     * holder's own binding already belongs to that view.
     */
    override fun showData(adapter: ListAdapter<T>, convertView: View?, position: Int, item: T?) {
        onBind(adapter, binding, position,item)
    }
    abstract fun onBind(adapter: ListAdapter<T>, binding: ViewDataBinding, position: Int, item: T?)
}
