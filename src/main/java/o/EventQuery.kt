/*
 * Fetches the active event and can be passed as a suspend lambda.
 */
package o

import com.prirero.android.domain.data.model.PrireRoEvent

class EventQuery (private val repository: DataRepository) : suspend () -> PrireRoEvent? {

    override suspend operator fun invoke() = repository.db.prireRoDao().getActiveEvent()
}
