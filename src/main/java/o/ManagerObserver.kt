package o

import androidx.lifecycle.Observer
import com.prirero.android.di.ComponentManager
import com.prirero.android.di.ComponentManager.Companion.executeOnShow
import com.prirero.android.di.ComponentManager.Companion.signalOf

/**
 * Watches the event repository's ready flag while the app is in the foreground: once the event is
 * ready (and on every return to the foreground with it ready) the event's on-show app scripts run.
 */
class ManagerObserver(private val manager: ComponentManager) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        manager.signalOf().log("app shown, running the on-show app scripts")
        manager.executeOnShow()
    }
}
