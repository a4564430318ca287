// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_main_tab_item (the compiler
// plugin does not load in kotlin-maven-plugin): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_main_tab_item

import android.support.v4.app.Fragment
import android.view.View
import fm.qingting.app.R
import fm.qingting.widget.MetroRecyclerView

val Fragment.empty_view: View get() = view!!.findViewById(R.id.empty_view)
val View.empty_view: View get() = findViewById(R.id.empty_view)
val Fragment.recyclerView: MetroRecyclerView get() = view!!.findViewById(R.id.recyclerView)
val View.recyclerView: MetroRecyclerView get() = findViewById(R.id.recyclerView)
