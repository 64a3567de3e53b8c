package shared

import android.preference.PreferenceManager
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.lock.data.LockProperties
import kotlinx.coroutines.launch

class EventLockPresenter(
    private val lockDataRepository: EventLockDataRepository,
    private val event: PrireRoEvent,
    private val view: EventLockContract.View
) : EventLockContract.Presenter {

    private var leftAttempts: Int = 0
    private var lockProperties: LockProperties

    init {
        EventLockSession.start()
        // Throws if the event carries no lock properties.
        lockProperties = event.eventLockProperties!!
    }

    override fun setupFingerprint() {
        val settings = lockDataRepository.load()
        if (lockProperties.isFingerprintAllowed && settings != null) {
            view.showFingerprintDialogOnResume(settings.useFingerprint)
        } else {
            view.disableFingerprintAuth()
        }
    }

    /**
     * Call loadLeftAttempts first: otherwise leftAttempts is 0 and one wrong password wipes the
     * event data.
     */
    override fun checkPassword(password: String) {
        // Without stored settings the entry is ignored and the view is not updated.
        val settings = lockDataRepository.load() ?: return
        if (settings.lockPassword == password) {
            // A correct password turns fingerprint unlock off in the saved settings.
            lockDataRepository.load()?.apply {
                this.useFingerprint = false
                lockDataRepository.save(this)
            }
            // Resetting to -1 makes the next loadLeftAttempts start again from maxFailedAttempts.
            PreferenceManager.getDefaultSharedPreferences(AppContext.context).edit()
                .putInt("eventLeftAttempts", -1).apply()
            view.hideView()
        } else {
            // The count is decremented before it is stored, so with maxFailedAttempts 3 the first
            // wrong entry stores 2.
            PreferenceManager.getDefaultSharedPreferences(AppContext.context).edit()
                .putInt("eventLeftAttempts", --leftAttempts).apply()
            if (leftAttempts <= 0) {
                // No attempts left: drop the stored lock data for this event and go back to the event list
                AppServices.appScope.launch {
                    AppServices.getSecurePreferences("event_lock_user_data_secure_preferences").edit()
                        .remove(lockDataRepository.keyFor(event)).apply()
                    AppServices.getEventDataManager().clearEventData(event)
                    view.showEventList()
                }
            } else {
                view.showError(
                    AppServices.getLocalizationManager().getString("event_lock.error.password_wrong", leftAttempts)
                )
            }
        }
    }

    override fun loadLeftAttempts() {
        // -1 means no attempt count has been stored yet
        if (PreferenceManager.getDefaultSharedPreferences(AppContext.context).getInt("eventLeftAttempts", -1) == -1) {
            leftAttempts = lockProperties.maxFailedAttempts
        } else {
            leftAttempts = PreferenceManager.getDefaultSharedPreferences(AppContext.context).getInt("eventLeftAttempts", -1)
        }
    }
}
