/*
 * Callable as a function; it ignores its argument and calls observer.write() on each invocation.
 */
package o

import com.prirero.android.di.PictureInPictureActivities

class ResourceWriter(
    private val observer: PictureInPictureObserver
) {
    suspend operator fun invoke(activities: PictureInPictureActivities) {
        observer.write()
    }
}
