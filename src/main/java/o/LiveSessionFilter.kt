/*
 * Forwards to the wrapped collector only those values equal to LiveSession and drops all others.
 */
package o

import com.prirero.android.di.PictureInPictureActivities
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used to filter [PictureInPictureActivities] to be [PictureInPictureActivities.LiveSession]
 */
class LiveSessionFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // LiveSession sits on the left of the comparison, so a null value simply fails the test.
        if (PictureInPictureActivities.LiveSession == value as PictureInPictureActivities?) {
            collector.emit(value)
        }
    }
}
