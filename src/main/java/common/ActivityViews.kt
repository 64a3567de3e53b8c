package common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

/** The activity this context belongs to (unwrapping context wrappers), or null. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** The fragment activity that shows this view, or null. */
fun View.findFragmentActivity(): FragmentActivity? = context.findActivity() as? FragmentActivity

/** The window of this view's activity pans (rather than resizes) for the soft keyboard. */
fun View.applyAdjustPan() {
    context.findActivity()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
}

/** Drops the view's pressed-state elevation animator and keeps it at translation z [z]. */
fun View.compatSetStateListAnimator(z: Float) {
    stateListAnimator = null
    translationZ = z
}
