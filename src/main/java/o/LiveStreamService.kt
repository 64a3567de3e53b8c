/*
 * Declares the live-stream data operations: reading the stream, its initial state, its questions
 * and current interaction, setting an interaction's status, submitting poll answers and fetching
 * items.
 */
package o

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.InitialState
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.PollExecution
import com.prirero.android.ui.livestream.model.Question

/**
 * Every call is scoped to a PrireRoEvent. Results come wrapped in NetworkResult rather than as bare
 * values.
 */
internal interface LiveStreamService {

    suspend fun getLiveStream(event: PrireRoEvent, id: String): NetworkResult<LiveStream>

    suspend fun getInitialState(event: PrireRoEvent, id: String): NetworkResult<InitialState>

    suspend fun getQuestions(event: PrireRoEvent, liveStreamId: String): NetworkResult<List<Question>>

    suspend fun getInteraction(event: PrireRoEvent, liveStreamId: String): NetworkResult<Interaction>

    suspend fun updateInteraction(event: PrireRoEvent, liveStreamId: String, interactionId: String, updateStatus: Boolean): NetworkResult<Any>

    /**
     * Takes the answer ids as a list, so one call can carry several selections.
     */
    suspend fun submitPollAnswer(
            event: PrireRoEvent,
            liveStreamId: String,
            interactionId: String,
            answerIds: List<String>
    ): NetworkResult<PollExecution>

    suspend fun fetchItems(event: PrireRoEvent, id: List<Any>, listId: List<Any>): NetworkResult<Any>

    /**
     * The only member that is not suspending, so it can be called outside a coroutine, and it
     * returns nothing to await.
     */
    fun logEvent(event: PrireRoEvent, id: String)
}
