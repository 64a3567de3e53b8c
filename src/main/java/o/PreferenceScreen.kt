package o

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A screen with a help box that its animators show and hide (NoOpAdvancedRumMonitor.HelpBoxVisibilityListener). */
abstract class PreferenceScreen(context: Context) : FrameLayout(context) {
    abstract val helpBox: View
    abstract val onShowAnimator: Animator
    abstract val onHideAnimator: Animator
}
