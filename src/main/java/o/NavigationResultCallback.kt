package o

import android.view.View

/** Hears how a navigation-bar action of a blocks screen failed: its button can be tapped again. */
class NavigationResultCallback(private val button: View) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.let { common.Logger.warn(it, "The navigation bar action failed") }
        button.post { button.isEnabled = true }
    }
}
