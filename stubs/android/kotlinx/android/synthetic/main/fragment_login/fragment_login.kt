// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_login (the compiler
// plugin does not load in kotlin-maven-plugin): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_login

import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import fm.qingting.app.R

/**
 * Each access here searches the view tree anew and throws when the fragment has no view, whereas
 * the plugin's accessors cache found views and give null without one.
 */
val Fragment.btn_forgot: TextView get() = view!!.findViewById(R.id.btn_forgot)
val Fragment.btn_login: Button get() = view!!.findViewById(R.id.btn_login)
val Fragment.btn_login_mobile: TextView get() = view!!.findViewById(R.id.btn_login_mobile)
val Fragment.btn_register: TextView get() = view!!.findViewById(R.id.btn_register)
val Fragment.btn_send_code: TextView get() = view!!.findViewById(R.id.btn_send_code)
val Fragment.et_code: EditText get() = view!!.findViewById(R.id.et_code)
val Fragment.et_mobile: EditText get() = view!!.findViewById(R.id.et_mobile)
val Fragment.iv_qr: ImageView get() = view!!.findViewById(R.id.iv_qr)
val Fragment.layer_deny: LinearLayout get() = view!!.findViewById(R.id.layer_deny)
val Fragment.layer_init: TextView get() = view!!.findViewById(R.id.layer_init)
val Fragment.layer_scaned: LinearLayout get() = view!!.findViewById(R.id.layer_scaned)
val Fragment.tv_error_code: TextView get() = view!!.findViewById(R.id.tv_error_code)
val Fragment.tv_error_mobile: TextView get() = view!!.findViewById(R.id.tv_error_mobile)
val Fragment.tv_link_license: TextView get() = view!!.findViewById(R.id.tv_link_license)
