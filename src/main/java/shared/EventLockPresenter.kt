/*
 * Drives the unlock screen of a locked event: it decides whether fingerprint unlock is offered,
 * checks typed passwords against the stored lock data and counts failed attempts. The remaining
 * count lives in default shared preferences under "eventLeftAttempts" plus the repository's key
 * for the event, and -1 there means start again from maxFailedAttempts. loadLeftAttempts must run
 * before checkPassword, otherwise the count starts at 0 and the first wrong password already
 * removes the event.
 */
package shared

import android.preference.PreferenceManager
import app.App
import app.AppDependencies
import common.TranslationHelper
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.lock.data.LockProperties
import kotlinx.coroutines.launch
import o.EventLockStore as EventLockDataRepository

class EventLockPresenter(
    private val lockDataRepository: EventLockDataRepository,
    private val event: PrireRoEvent,
    private val view: EventLockContract.View
) : EventLockContract.Presenter {

    private var leftAttempts: Int = 0
    private var lockProperties: LockProperties

    init {
        // Throws if the event has no lock properties, so a presenter can only be built for a
        // locked event.
        lockProperties = event.eventLockProperties!!
    }

    override fun setupFingerprint() {
        val settings = lockDataRepository.readLockData()
        // Fingerprint is offered only when the event allows it and lock data is stored, and the
        // stored useFingerprint flag is passed on to the view.
        if (lockProperties.isFingerprintAllowed && settings != null) {
            view.showFingerprintDialogOnResume(settings.useFingerprint)
        } else {
            view.disableFingerprintAuth()
        }
    }

    override fun checkPassword(password: String) {
        // Without stored lock data nothing happens and no attempt is counted.
        val settings = lockDataRepository.readLockData() ?: return
        if (settings.lockPassword == password) {
            // A correct password turns stored fingerprint use off and resets the counter to -1.
            lockDataRepository.readLockData()?.apply {
                this.useFingerprint = false
                lockDataRepository.writeLockData(this)
            }
            PreferenceManager.getDefaultSharedPreferences(App.appContext()).edit()
                .putInt("eventLeftAttempts" + lockDataRepository.preferenceKey(event), -1).apply()
            view.hideView()
        } else {
            // With maxFailedAttempts 3, the first wrong password stores 2 and shows 2 in the
            // error, and the third reaches 0 and removes the event.
            PreferenceManager.getDefaultSharedPreferences(App.appContext()).edit()
                .putInt("eventLeftAttempts" + lockDataRepository.preferenceKey(event), --leftAttempts).apply()
            if (leftAttempts <= 0) {
                // No attempts left: drop the stored lock data for this event and go back to the event list
                // (-1: the event, installed again, counts from its maxFailedAttempts again)
                PreferenceManager.getDefaultSharedPreferences(App.appContext()).edit()
                    .putInt("eventLeftAttempts" + lockDataRepository.preferenceKey(event), -1).apply()
                AppDependencies.scope.launch {
                    AppDependencies.encryptedPreferences("event_lock_user_data_secure_preferences").edit()
                        .remove(lockDataRepository.preferenceKey(event)).apply()
                    AppDependencies.requirePrireRoDb().prireRoDao().deleteEvent(event)
                    view.showEventList()
                }
            } else {
                view.showError(
                    TranslationHelper.getInstance().getFormattedString("event_lock.error.password_wrong", leftAttempts)
                )
            }
        }
    }

    override fun loadLeftAttempts() {
        // -1 means no attempt count has been stored yet
        if (PreferenceManager.getDefaultSharedPreferences(App.appContext()).getInt("eventLeftAttempts" + lockDataRepository.preferenceKey(event), -1) == -1) {
            leftAttempts = lockProperties.maxFailedAttempts
        } else {
            leftAttempts = PreferenceManager.getDefaultSharedPreferences(App.appContext()).getInt("eventLeftAttempts" + lockDataRepository.preferenceKey(event), -1)
        }
    }
}
