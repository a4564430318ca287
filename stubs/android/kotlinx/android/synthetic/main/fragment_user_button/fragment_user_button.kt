// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_user_button (the compiler
// plugin does not load in kotlin-maven-plugin): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_user_button

import android.support.v4.app.Fragment
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import fm.qingting.app.R

/**
 * Throws without a view, unlike the plugin.
 */
val Fragment.iv_user: CircleImageView get() = view!!.findViewById(R.id.iv_user)
val Fragment.tv_name: TextView get() = view!!.findViewById(R.id.tv_name)
