/*
 * Asks the user to confirm blocking the author given by the "pid" parameter, using translated
 * dialog strings. Confirming does something only with an active session and a non-blank event id
 * pair. In that case the block is stored in the local database on the repository scope, and the
 * current screen is replaced by the blocked-user screen, which receives the author id. A missing,
 * non-string or empty pid, or a fragment with no activity, returns before any dialog is shown.
 */
package com.prirero.android.functions

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import kotlinx.coroutines.launch
import app.AppDependencies
import common.TranslationHelper
import core.EventRepository
import o.DBBlockedUser

class BlockUserFunction(
    private val repository: EventRepository = AppDependencies.spanEventMapper
) : PrireRoFunction() {

    override fun execute(root: Fragment) {
        val pid: String = parameters["pid"] as? String ?: return
        val activity = root.activity ?: return
        if (pid.isEmpty()) {
            return
        }

        val strings = TranslationHelper.getInstance()
        val dialog = AlertDialog.Builder(activity)
        dialog.setTitle(strings.get("block_user.block_modal.title"))
        dialog.setTitle(strings.get("block_user.block_modal.title"))
        dialog.setMessage(strings.get("block_user.block_modal.message"))
        dialog.setPositiveButton(strings.get("block_user.block_modal.button_confirm")) { _, _ ->

            val eidPid = repository.event.appEIDPID
            // If any of these checks fails, confirming only closes the dialog, with no record
            // stored and no navigation.
            if (repository.sessionManager.isSessionActive() && !eidPid.isNullOrBlank() && pid.isNotBlank()) {
                // The insert is launched asynchronously, so the navigation below runs without
                // waiting for it to finish.
                repository.scope.launch {
                    repository.db.prireRoDao().insertBlockedUser(DBBlockedUser(eidPid, pid))
                }

                val bundle = Bundle()
                bundle.putString("ARGS_AUTHOR_ID", pid)

                //Navigate to blocked user page
                NavHostFragment.findNavController(root).apply {
                    // Pops the current destination before navigating, so pressing back on the
                    // blocked-user screen skips the screen that opened this dialog.
                    popBackStack()
                    navigate(R.id.to_fragment_blocked_user, bundle)
                }
            }
        }

        dialog.setNegativeButton(strings.get("block_user.block_modal.button_cancel")) { _, _ ->
            // Nothing really to do...
        }

        dialog.create().show()
    }
}
