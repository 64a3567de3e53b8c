package app

/**
 * Ends a focus target once focusing is over: it fades out and leaves its parent.
 */
internal class FocusCompleteTask(private val view: FocusTargetView) : Runnable {
    override fun run() {
        view.animate().alpha(0f).setDuration(FADE_OUT_MS).withEndAction {
            view.parentGroup?.removeView(view)
        }
    }

    private companion object {
        const val FADE_OUT_MS = 300L
    }
}
