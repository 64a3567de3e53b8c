package com.prirero.android.lock.app.reset

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.prirero.android.lock.app.show.ShowLockFragment
import common.TranslationHelper

/**
 * The app lock screen's "forgotten password" step: on OK the lock screen sends the reset code to the
 * accounts' e-mail addresses (ShowLockFragment.sendResetEmailTap).
 */
class ResetLockDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(TranslationHelper.getInstance().getString("app_lock.label.forgotten_password"))
            .setPositiveButton(android.R.string.ok) { _, _ -> (parentFragment as? ShowLockFragment)?.sendResetEmailTap() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        @JvmStatic
        fun newInstance(): ResetLockDialog = ResetLockDialog()
    }
}
