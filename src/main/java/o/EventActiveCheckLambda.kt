/*
 * Runs two database transactions in turn, one with EventQuery and one with EventCountQuery, then
 * passes the first result and a flag for a nonzero count to onResult.
 */
package o

import androidx.room.withTransaction
import com.prirero.android.domain.data.model.PrireRoEvent

class EventActiveCheckLambda(
    private val attributes: GlobalAttributes,
    private val onResult: (event: PrireRoEvent?, active: Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        val activeEvent =
            attributes.mapper.db.withTransaction(EventQuery(attributes.mapper))
        // Any count other than zero, including negative, counts as active.
        val active =
            attributes.mapper.db.withTransaction(
                EventCountQuery(attributes.mapper)
            ) != 0
        onResult.invoke(
            activeEvent,
            active,
        )
    }
}
