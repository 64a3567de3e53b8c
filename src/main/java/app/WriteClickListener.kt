/*
 * Dialog listener that, for any button pressed, passes its stored handler, view and account to
 * AccountActionHandler.handleAccountAction; the button index is not used.
 */
package app

import android.content.DialogInterface
import android.view.View
import com.prirero.android.domain.db.dto.DBAccount

internal class WriteClickListener(
        private val strategy: AccountActionHandler,
        private val view: View,
        private val account: DBAccount
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AccountActionHandler.handleAccountAction(strategy, view, account)
    }
}
