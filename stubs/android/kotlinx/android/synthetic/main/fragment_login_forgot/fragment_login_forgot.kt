// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_login_forgot (the compiler
// plugin does not load in kotlin-maven-plugin): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_login_forgot

import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import fm.qingting.app.R

/**
 * Throws without a fragment view; the plugin gives null there.
 */
val Fragment.btn_ok: Button get() = view!!.findViewById(R.id.btn_ok)
val Fragment.btn_send_code: TextView get() = view!!.findViewById(R.id.btn_send_code)
val Fragment.et_code: EditText get() = view!!.findViewById(R.id.et_code)
val Fragment.et_mobile: EditText get() = view!!.findViewById(R.id.et_mobile)
val Fragment.et_password: EditText get() = view!!.findViewById(R.id.et_password)
val Fragment.tv_error_code: TextView get() = view!!.findViewById(R.id.tv_error_code)
val Fragment.tv_error_mobile: TextView get() = view!!.findViewById(R.id.tv_error_mobile)
val Fragment.tv_error_password: TextView get() = view!!.findViewById(R.id.tv_error_password)
