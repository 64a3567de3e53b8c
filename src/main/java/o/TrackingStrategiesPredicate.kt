package o

import com.datadog.android.rum.tracking.TrackingStrategy

/**
 * Matches values that are [TrackingStrategy] instances.
 */
internal object TrackingStrategiesPredicate : (Any?) -> Boolean {
    /**
     * True only for TrackingStrategy instances or subtypes; null always gives false.
     */
    override fun invoke(obj: Any?): Boolean = obj is TrackingStrategy
}
