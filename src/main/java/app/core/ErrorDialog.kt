package app.core

import androidx.fragment.app.FragmentActivity

/**
 * Shows a service error's message in the app's error dialog.
 */
class ErrorDialog {
    fun show(e: ApiException, activity: FragmentActivity) {
        MessageDialogs.showErrorDialog(activity, activity.supportFragmentManager, e.message)
    }
}
