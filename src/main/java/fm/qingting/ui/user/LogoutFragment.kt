/*
 * Shows a frameless confirmation dialog for logging out. It uses the activity-scoped
 * UserViewModel, so the logout acts on the same user state as the rest of the host activity. Exit
 * runs the view model's logout, closes the dialog, finishes the host when it is a UserActivity,
 * and then sends a "logout" analytics event. Cancel only closes the dialog.
 */
package fm.qingting.ui.user

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import fm.qingting.analyst.ModEvent
import fm.qingting.app.R
import fm.qingting.viewmodel.UserViewModel

class LogoutFragment : DialogFragment() {

    companion object {
        fun newInstance(): LogoutFragment {
            val fragment = LogoutFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var tvMessage: TextView
    lateinit var btnExit: Button
    lateinit var btnCancel: Button
    lateinit var userVM: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` throws if the fragment is not attached.
        val activity = activity!!
        userVM = ViewModelProviders.of(activity).get(UserViewModel::class.java)
        // setStyle has to run before the dialog is created, and onCreate comes before that.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AlertStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_logout, container, false)
    }

    override fun onViewCreated(convertView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(convertView, savedInstanceState)
        tvMessage = (convertView.findViewById(R.id.tv_message) as TextView)
        btnExit = (convertView.findViewById(R.id.btn_exit) as Button)
        btnCancel = (convertView.findViewById(R.id.btn_cancel) as Button)
        btnExit.setOnClickListener {
            // The logout runs before dismiss and finish, so it is not skipped when the dialog or
            // its host goes away.
            userVM.onClickLogout(btnExit)
            dismiss()
            val activity: Activity? = activity
            if (activity is UserActivity) {
                activity.finish()
            }
            ModEvent("logout").send()
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
    }
}
