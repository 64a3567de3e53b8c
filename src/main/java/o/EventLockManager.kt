/*
 * Saves lock user data for the current event as JSON in encrypted preferences, and chooses which
 * lock dialog to show. showLockDialog checks on the IO dispatcher whether locking is enabled and
 * whether data is already saved. handleLockCommand then shows either the show-lock or the set-lock
 * fragment under one shared tag. Reads, writes and the saved-data check all key entries by the
 * current event's eid and pid.
 */
package o

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.AppDependencies
import common.Logger

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.lock.data.LockCommand
import com.prirero.android.lock.event.set.SetLockFragment
import com.prirero.android.lock.event.show.ShowLockFragment
import com.prirero.android.utils.ObjectMapperFactory

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.AppDependencies as AppServices

object EventLockManager : EventLockStore {

    private const val EVENT_LOCK_USER_DATA_PREFS = "event_lock_user_data_secure_preferences"
    private const val EVENT_LOCK_FRAGMENT_TAG = "event_lock_fragment"

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun readLockData(): LockUserData? {
        return try {
            val preferences = AppDependencies.encryptedPreferences(EVENT_LOCK_USER_DATA_PREFS)
            // When nothing is saved, the default string goes to the parser; any parse failure is
            // caught and returns null.
            val jsonString = preferences.getString(preferenceKey(AppDependencies.spanEventMapper.event), "")
            ObjectMapperFactory.write().readValue(jsonString, LockUserData::class.java)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    @JvmStatic
    fun showLockDialog(fragmentManager: FragmentManager) {
        AppServices.scope.launch {
            if (!isLockEnabled()) {
                return@launch
            }
            // Only the key's presence is checked, so saved data that cannot be parsed still leads
            // to the show-lock dialog.
            if (isLockStored()) {
                handleLockCommand(LockCommand.SHOW_LOCK, fragmentManager)
            } else {
                handleLockCommand(LockCommand.SHOW_SET_LOCK, fragmentManager)
            }
        }
    }

    fun handleLockCommand(command: LockCommand, fragmentManager: FragmentManager) {
        // Nothing to show until the current event has been set
        if (!AppDependencies.spanEventMapper.isEventSet) {
            return
        }
        val event = AppDependencies.spanEventMapper.event
        // This returns early when locking is off or an accept link is active, so neither dialog
        // appears in either case.
        if (event.eventLockProperties?.isLockEnabled != true || AcceptLinkTracker.getInstance().isAcceptLink()) {
            return
        }
        when (command) {
            LockCommand.SHOW_SET_LOCK -> showFragment(fragmentManager, SetLockFragment.newInstance())
            LockCommand.SHOW_LOCK -> showFragment(fragmentManager, ShowLockFragment.newInstance())
            else -> Logger.debug("Lock command unknown!")
        }
    }

    private fun showFragment(fragmentManager: FragmentManager, fragment: DialogFragment) {
        // The shared tag keeps at most one lock dialog attached; a request made while one is
        // present is dropped.
        if (fragmentManager.findFragmentByTag(EVENT_LOCK_FRAGMENT_TAG) == null) {
            fragment.show(fragmentManager, EVENT_LOCK_FRAGMENT_TAG)
            // Posting delays keyboard hiding until after the show transaction can attach the
            // fragment, so fragment.activity can be non-null by then.
            Handler(Looper.getMainLooper()).post { hideKeyboardFromFocus(fragment.activity) }
        }
    }

    override fun writeLockData(lockData: LockUserData?): Boolean {
        try {
            val preferences = AppDependencies.encryptedPreferences(EVENT_LOCK_USER_DATA_PREFS)
            val userDataSerialized = ObjectMapperFactory.write().writeValueAsString(lockData)
            // apply() queues the write asynchronously, so true means the edit was queued, not that
            // it was persisted.
            preferences.edit().putString(preferenceKey(AppDependencies.spanEventMapper.event), userDataSerialized).apply()
        } catch (e: Exception) {
            Logger.error(e)
            return false
        }
        return true
    }

    // Lock data is stored per event and participant
    override fun preferenceKey(event: PrireRoEvent): String {
        // For example, eid 12 and pid 3 give the key "123".
        return "${event.eid}${event.pid}"
    }

    private suspend fun isLockEnabled(): Boolean {
        return withContext(ioDispatcher) {
            AppDependencies.spanEventMapper.prireRoEvent?.eventLockProperties?.isLockEnabled ?: false
        }
    }

    private suspend fun isLockStored(): Boolean {
        return withContext(ioDispatcher) {
            // When prireRoEvent is null, this returns false without opening the preferences.
            AppDependencies.spanEventMapper.prireRoEvent?.let {
                AppDependencies.encryptedPreferences(EVENT_LOCK_USER_DATA_PREFS).contains(preferenceKey(AppDependencies.spanEventMapper.event))
            } ?: false
        }
    }
}
