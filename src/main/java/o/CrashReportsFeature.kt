package o

import com.prirero.android.di.PictureInPictureActivities
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CrashReportsFeature {

    /**
     * With one slot of extra buffer, tryEmit succeeds while collectors keep up; with no
     * subscribers each value is discarded.
     */
    private val mutableActivities = MutableSharedFlow<PictureInPictureActivities>(extraBufferCapacity = 1)
    val activities = mutableActivities.asSharedFlow()

    fun emitAll() {
        emitActivities(PictureInPictureActivities.values())
    }

    fun emit(vararg activities: PictureInPictureActivities) {
        emitActivities(activities)
    }

    fun emitActivities(activities: Array<out PictureInPictureActivities>) {
        // tryEmit results are ignored, so activities that do not fit the buffer are lost.
        activities.forEach { activity ->
            mutableActivities.tryEmit(activity)
        }
    }
}
