/*
 * Loads one event state for the given eid and pid inside a database transaction and hands the
 * result, which may be null, to onResult.
 */
package o

import androidx.room.withTransaction
import com.prirero.android.domain.data.model.PrireRoEvent

class EventStateLoadLambda(
    private val onResult: (state: PrireRoEvent?) -> Unit,
    private val attributes: GlobalAttributes,
    private val eid: String,
    private val pid: String
) {
    suspend operator fun invoke() {
        onResult(
            attributes.mapper.db.withTransaction(
                EventStateQuery(attributes.mapper, eid, pid)
            )
        )
    }
}
