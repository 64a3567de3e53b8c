package o

import com.prirero.android.domain.data.model.PrireRoEvent

/** Where the event lock's user data is kept, per event and participant (EventLockManager). */
interface EventLockStore {
    fun readLockData(): LockUserData?
    fun writeLockData(lockData: LockUserData?): Boolean
    fun preferenceKey(event: PrireRoEvent): String
}
