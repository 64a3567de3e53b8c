/*
 * Declares the live stream's server calls. Each call takes the event and answers with a
 * NetworkResult, apart from stopWatching, which neither suspends nor returns a result. A
 * file-level helper casts ApiService.postData's response to a response holding a string-keyed map.
 */
package o

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.InitialState
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.PollExecution
import com.prirero.android.ui.livestream.model.Question

/** The live stream's server calls, as LiveStreamRepository makes them. */
interface LiveStreamSource {
    /**
     * Every call except checkTargeted is keyed by the stream id passed along with the event.
     */
    suspend fun fetchStream(event: PrireRoEvent, id: String): NetworkResult<LiveStream>

    suspend fun fetchQuestions(event: PrireRoEvent, id: String): NetworkResult<List<Question>>

    suspend fun fetchInitialState(event: PrireRoEvent, id: String): NetworkResult<InitialState>

    suspend fun postQuestion(event: PrireRoEvent, id: String, question: String, isAnonymous: Boolean): NetworkResult<Any>

    suspend fun submitPoll(event: PrireRoEvent, id: String, pollId: String, answers: List<String>): NetworkResult<PollExecution>

    suspend fun startWatching(event: PrireRoEvent, id: String): NetworkResult<Interaction>

    /**
     * Not suspending, so it can be called from code that runs outside a coroutine.
     */
    fun stopWatching(event: PrireRoEvent, id: String)

    /**
     * Keyed by the user's groups and tags, not by a stream id. Its answer is the string-keyed map
     * that the helper below casts to.
     */
    suspend fun checkTargeted(event: PrireRoEvent, userGroups: List<Any>, userTags: List<Any>): NetworkResult<Map<String, Any>>
}

/** The targeting check: ApiService.postData's answer, whose values the targeting answer always holds. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ApiService.checkTargeted(url: String, body: Map<String, Any?>) =
    postData(url, body) as retrofit2.Response<Map<String, Any>>
