/*
 * Pairs a Room database with a set of LiveData that compares entries by identity.
 */
package o

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import java.util.Collections
import java.util.IdentityHashMap

class LiveDataTracker(val database: RoomDatabase) {
    val liveData: MutableSet<LiveData<*>> = Collections.newSetFromMap(IdentityHashMap<LiveData<*>, Boolean>())
}
