package app

import com.prirero.android.domain.data.model.PrireRoEvent
import o.NoOpSpanEventMapper

/** The event the app has open, or null before one is set. */
class ActiveEventHolder(private val mapper: NoOpSpanEventMapper) {
    val event: PrireRoEvent?
        get() = if (mapper.isEventSet) mapper.event else null
}
