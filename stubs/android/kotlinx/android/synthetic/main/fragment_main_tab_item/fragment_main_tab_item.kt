// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_main_tab_item (the compiler
// plugin does not load in kotlin-maven-plugin): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_main_tab_item

import android.support.v4.app.Fragment
import fm.qingting.app.R
import fm.qingting.widget.MetroRecyclerView

/**
 * Throws without a view; the plugin gives null.
 */
val Fragment.recyclerView: MetroRecyclerView get() = view!!.findViewById(R.id.recyclerView)
