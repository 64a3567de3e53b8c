package o

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.InitialState
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.PollExecution
import com.prirero.android.ui.livestream.model.Question

import java.io.IOException
import java.util.TreeMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.AppDependencies as ServiceLocator
import o.ApiService as ApiClient

class LiveStreamRepository private constructor(
    val client: ApiClient,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) : LiveStreamSource {

    constructor() : this(
        AppDependencies.liveStreamApi,
        ServiceLocator.scope,
        Dispatchers.IO
    )

    override suspend fun fetchStream(
        event: PrireRoEvent,
        id: String
    ): NetworkResult<LiveStream> {
        return withContext(dispatcher) {
            try {
                val response =
                    client.fetchLiveStream("${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$id")
                if (response.isSuccessful)
                    NetworkResult.Success(response.body()!!)
                else
                    NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        }
    }

    override suspend fun fetchQuestions(
        event: PrireRoEvent,
        id: String
    ): NetworkResult<List<Question>> {
        return withContext(dispatcher) {
            try {
                val response =
                    client.fetchQuestions("${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$id/questions")
                if (response.isSuccessful)
                    NetworkResult.Success(response.body()!!)
                else
                    NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        }
    }

    override suspend fun fetchInitialState(
        event: PrireRoEvent,
        id: String
    ): NetworkResult<InitialState> {
        return withContext(dispatcher) {
            try {
                val response =
                    client.fetchInitialState("${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$id/initial-state")
                if (response.isSuccessful)
                    NetworkResult.Success(response.body()!!)
                else
                    NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        }
    }

    override suspend fun postQuestion(
        event: PrireRoEvent,
        id: String,
        question: String,
        isAnonymous: Boolean
    ): NetworkResult<Any> {
        return withContext(dispatcher) {
            try {
                val response = client.postAction(
                    "${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$id/questions",
                    mutableMapOf("question" to question, "anonymous" to isAnonymous)
                )
                if (response.isSuccessful)
                    NetworkResult.Success(response.body()!!)
                else
                    NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        }
    }

    override suspend fun submitPoll(
        event: PrireRoEvent,
        id: String,
        pollId: String,
        answers: List<String>
    ): NetworkResult<PollExecution> {
        return withContext(dispatcher) {
            try {
                val response = client.submitPoll(
                    "${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$id/poll/$pollId",
                    mutableMapOf("answers" to answers)
                )
                if (response.isSuccessful)
                    NetworkResult.Success(response.body()!!)
                else
                    NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        }
    }

    override suspend fun startWatching(
        event: PrireRoEvent,
        id: String
    ): NetworkResult<Interaction> {
        return withContext(dispatcher) {
            try {
                val response =
                    client.submitInteraction("${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$id/start-watching")
                if (response.isSuccessful)
                    NetworkResult.Success(response.body()!!)
                else
                    NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        }
    }

    override fun stopWatching(event: PrireRoEvent, id: String) {
        scope.launch(dispatcher) {
            client.postSignal("${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$id/stop-watching")
        }
    }

    override suspend fun checkTargeted(
        event: PrireRoEvent,
        userGroups: List<Any>,
        userTags: List<Any>
    ): NetworkResult<Map<String, Any>> {
        return withContext(dispatcher) {
            try {
                val response = client.checkTargeted(
                    "${event.nodeUrl}/api/v1/eid/${event.eid}/targeting/is-targeted/",
                    mapOf("targets" to userGroups, "exceptions" to userTags)
                )
                if (response.isSuccessful)
                    NetworkResult.Success(response.body()!!)
                else
                    NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        }
    }

    class LiveState private constructor() {
        lateinit var url: String
        lateinit var id: String
        @JvmField var timestamp: Long = 0
        @JvmField var elapsed: Long = 0
        @JvmField var count: Int = 0
        @JvmField var index: Int = 0
        @JvmField var total: Int = 0
        @JvmField var counts: IntArray? = null
        lateinit var votes: TreeMap<Int, Int>

        constructor(
            url: String,
            id: String,
            timestamp: Long,
            count: Int,
            index: Int,
            total: Int,
            counts: IntArray,
            votes: TreeMap<Int, Int>
        ) : this() {
            this.url = url
            this.id = id
            this.timestamp = timestamp
            this.elapsed = 0
            this.count = count
            this.index = index
            this.total = total
            this.counts = counts
            this.votes = votes
        }
    }
}
