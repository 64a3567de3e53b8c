/*
 * Broadcasts PictureInPictureActivities values to collectors of a shared flow. Every public emit
 * path goes through emitActivities, which pushes values one at a time in array order.
 */
package o

import com.prirero.android.di.PictureInPictureActivities
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CrashReportsFeature {

    /**
     * With an unlimited extra buffer, tryEmit always succeeds; with no
     * subscribers each value is discarded.
     */
    private val mutableActivities = MutableSharedFlow<PictureInPictureActivities>(extraBufferCapacity = Channel.UNLIMITED)
    /**
     * A read-only view, so outside code can collect values but cannot emit them.
     */
    val activities = mutableActivities.asSharedFlow()

    /**
     * Emits every enum constant in declaration order.
     */
    fun emitAll() {
        emitActivities(PictureInPictureActivities.values())
    }

    fun emit(vararg activities: PictureInPictureActivities) {
        emitActivities(activities)
    }

    /**
     * Collectors see duplicates in the array as separate emissions.
     */
    fun emitActivities(activities: Array<out PictureInPictureActivities>) {
        activities.forEach { activity ->
            mutableActivities.tryEmit(activity)
        }
    }
}
