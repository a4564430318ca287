// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_media_button (the compiler
// plugin does not load in kotlin-maven-plugin): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_media_button

import android.support.v4.app.Fragment
import android.widget.ImageView
import de.hdodenhof.circleimageview.CircleImageView
import fm.qingting.app.R
import fm.qingting.widget.MarqueeTextView

/**
 * Throws without a view; plugin gives null.
 */
val Fragment.iv_anim: ImageView get() = view!!.findViewById(R.id.iv_anim)
val Fragment.iv_media: CircleImageView get() = view!!.findViewById(R.id.iv_media)
val Fragment.tv_media: MarqueeTextView get() = view!!.findViewById(R.id.tv_media)
