// Stand-in for the Kotlin Android Extensions' synthetic views of layout activity_album (the compiler
// plugin does not load in kotlin-maven-plugin): each property finds its view by id.
package kotlinx.android.synthetic.main.activity_album

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import fm.qingting.app.R
import fm.qingting.widget.MarqueeTextView
import fm.qingting.widget.MetroItemView

/**
 * Looked up anew on every access; the plugin's properties cache views by id.
 */
val Activity.btn_buy: LinearLayout get() = findViewById(R.id.btn_buy)
val Activity.btn_list: LinearLayout get() = findViewById(R.id.btn_list)
val Activity.btn_play: LinearLayout get() = findViewById(R.id.btn_play)
val Activity.iv_album_play: ImageView get() = findViewById(R.id.iv_album_play)
val Activity.ll_price_vip: LinearLayout get() = findViewById(R.id.ll_price_vip)
val Activity.miv_album: MetroItemView get() = findViewById(R.id.miv_album)
val Activity.tv_intro: TextView get() = findViewById(R.id.tv_intro)
val Activity.tv_play: MarqueeTextView get() = findViewById(R.id.tv_play)
val Activity.tv_podcaster: TextView get() = findViewById(R.id.tv_podcaster)
val Activity.tv_price: TextView get() = findViewById(R.id.tv_price)
val Activity.tv_price_vip: TextView get() = findViewById(R.id.tv_price_vip)
val Activity.tv_title_program: TextView get() = findViewById(R.id.tv_title_program)
