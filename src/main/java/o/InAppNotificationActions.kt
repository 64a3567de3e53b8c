package o

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prirero.android.helpers.NotificationHelper

/** A tap on the in-app notification runs its app script and hides the sheet. */
class ClickListener(private val presenter: InAppNotificationPresenter) : View.OnClickListener {
    override fun onClick(v: View) {
        presenter.appScriptInfo?.let { NotificationHelper.runAppScript(it, null, null) }
        presenter.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}

/** Hides the in-app notification once its display time is over. */
class DelayedAction(private val presenter: InAppNotificationPresenter) : Runnable {
    override fun run() {
        presenter.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}

object BottomSheetViews {
    /** Makes the sheet visible so that it can be expanded. */
    @JvmStatic
    fun prepare(bottomSheetLayout: ViewGroup) {
        bottomSheetLayout.visibility = View.VISIBLE
    }
}
