/*
 * Walks every field of R.layout and keeps the layouts that DataBinderMapperImpl knows under the
 * tag layout/<name>_0. It inflates each one through DataBindingUtil into a fresh BaseActivity and
 * checks that a binding comes back and that exactly 38 layouts are mapped.
 */
package fm.qingting.app

import android.databinding.DataBindingUtil
import android.widget.FrameLayout
import com.framework.base.BaseActivity
import fm.qingting.Stub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        // Points the hosts at Stub's server before any activity starts.
        Stub.use()
        val mapper = DataBinderMapperImpl()
        var mapped = 0
        for (field in R.layout::class.java.fields) {
            // getLayoutId returns 0 for a tag it does not map, which skips plain layouts.
            if (mapper.getLayoutId("layout/${field.name}_0") == 0) continue
            // A host of its own for each layout: the header fragments' ids recur across layouts.
            val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            val parent = FrameLayout(activity)
            activity.setContentView(parent)
            val binding = DataBindingUtil.inflate<android.databinding.ViewDataBinding>(
                    activity.layoutInflater, field.getInt(null), parent, false)
            assertNotNull(field.name, binding)
            mapped++
        }
        // A layout gaining or losing its binding changes this count.
        assertEquals(38, mapped)
    }
}
