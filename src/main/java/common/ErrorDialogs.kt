/*
 * Shows the app's error dialog as a DialogFragment. show puts the code, the i18n key and the title
 * into the arguments, so the fragment can rebuild its message after it is recreated. The dismiss
 * callback is held in a plain field.
 */
package common

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's error dialog: the translated message of an i18n key with the error code in brackets
 * ("… [1721]"), an optional title and an OK button.
 */
object ErrorDialogs {
    private const val TAG = "error_dialog"

    @JvmStatic
    fun show(manager: FragmentManager, errorCode: Int, i18nKey: String, title: String?, onDismiss: Runnable?) {
        val dialog = ErrorDialogFragment()
        dialog.arguments = Bundle().apply {
            putInt("error_code", errorCode)
            putString("i18n_key", i18nKey)
            putString("title", title)
        }
        // Not in the arguments, so a fragment the system recreates has no callback and runs
        // nothing on dismiss.
        dialog.onDismiss = onDismiss
        dialog.show(manager, TAG)
    }

    class ErrorDialogFragment : DialogFragment() {
        var onDismiss: Runnable? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            val translations = TranslationHelper.getInstance()
            // A key that translates to "Network failed" with code 1721 gives "Network failed
            // [1721]".
            val message = "${translations.translate(args.getString("i18n_key"))} [${args.getInt("error_code")}]"
            return MaterialAlertDialogBuilder(requireActivity())
                .setTitle(args.getString("title"))
                .setMessage(message)
                .setPositiveButton(translations.translate("general.ok")) { _, _ -> }
                .create()
        }

        /**
         * Runs for every way the dialog closes, including the OK button, whose own listener does
         * nothing.
         */
        override fun onDismiss(dialog: android.content.DialogInterface) {
            super.onDismiss(dialog)
            onDismiss?.run()
        }
    }
}
