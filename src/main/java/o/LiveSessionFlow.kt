/*
 * Wraps another flow and, on each collect, routes its values through LiveSessionFilter so that
 * collectors receive only LiveSession.
 */
package o

import com.prirero.android.di.PictureInPictureActivities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveSessionFlow(
    private val flow: Flow<PictureInPictureActivities>
) :
    Flow<PictureInPictureActivities> {
    override suspend fun collect(collector: FlowCollector<PictureInPictureActivities>) {
        flow.collect(LiveSessionFilter(collector))
    }
}
