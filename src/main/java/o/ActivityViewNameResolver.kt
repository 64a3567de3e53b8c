package o

import android.app.Activity
import common.ViewNameProvider

class ActivityViewNameResolver : com.datadog.android.rum.tracking.AcceptAllActivities() {
    /**
     * A null name from a ViewNameProvider is returned as is, not replaced by the default.
     */
    override fun getViewName(component: Activity): String? {
        // Activities that provide their own view name use it
        return if (component is ViewNameProvider) {
            component.getViewName()
        } else {
            // Otherwise fall back to the default name
            super.getViewName(component)
        }
    }
}
