/*
 * Expands the presenter's bottom sheet, leaving it untouched if it is already expanded.
 */
package o

import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandSheetRunnable(private val presenter: InAppNotificationPresenter) : Runnable {
    override fun run() {
        if (presenter.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            presenter.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
