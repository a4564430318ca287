/*
 * newLogin stores the three texts in the fragment arguments, which survive when the fragment is
 * recreated, and onCreateDialog reads them back to build an AlertDialog. The cancel button only
 * dismisses the dialog, while the confirm button starts LoginActivity.
 */
package fm.qingting.ui

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import fm.qingting.ui.user.LoginActivity

/**
 * A message with a cancel and a confirm button; the login prompt's confirm opens the login screen.
 */
class AlertFragment : DialogFragment() {

    companion object {
        private const val MESSAGE = "message"
        private const val CANCEL = "cancel"
        private const val CONFIRM = "confirm"

        fun newLogin(message: String, cancel: String, confirm: String): AlertFragment {
            val fragment = AlertFragment()
            fragment.arguments = Bundle().apply {
                putString(MESSAGE, message)
                putString(CANCEL, cancel)
                putString(CONFIRM, confirm)
            }
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments an empty Bundle is used, so the message and both button texts come
        // back null.
        val args = arguments ?: Bundle()
        return AlertDialog.Builder(requireContext())
                .setMessage(args.getString(MESSAGE))
                .setNegativeButton(args.getString(CANCEL), null)
                .setPositiveButton(args.getString(CONFIRM)) { _, _ -> LoginActivity.start(requireContext()) }
                .create()
    }
}
