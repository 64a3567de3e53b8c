package app

import com.datadog.android.rum.GlobalRum
import o.NoOpSpanEventMapper

/** Provides the global attributes of the current event through the shared event client. */
class GlobalAttributesProvider(val mapper: NoOpSpanEventMapper) {
    /** The holder of the global attributes (the RUM globals). */
    fun provideAttribute(): GlobalRum = GlobalRum
}
