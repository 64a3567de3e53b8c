package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel as BaseActions
import androidx.lifecycle.asLiveData
import app.AppDependencies
import app.SingleLiveEvent as LoadingState
import app.VideoCallManager
import common.TranslationHelper
import core.EventRepository

import com.opentok.android.Stream
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.result.NetworkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.AppDependencies as ParticipantDefaults

class ParticipantActions(
    internal val mapper: EventRepository = AppDependencies.spanEventMapper,
    internal val executor: AppScriptsExecutor = AppDependencies.appScriptsExecutor,
    flows: VideoCallManager = AppDependencies.videoCallManager,
    private val scope: CoroutineScope = ParticipantDefaults.scope,
    internal val resources: TranslationHelper = TranslationHelper.getInstance()
) : BaseActions() {
    companion object {
        const val OPEN_DOCUMENT = "actions/open-document"
        const val OPEN_NEW_MESSAGE = "actions/open-new-message"
        const val SEND_REQUEST = "business-cards/send-request"
        const val REQUEST_STATES = "business-cards/request-states"
    }
    val loadingState = LoadingState<Unit>()
    private val youLabel = resources.translate("conversation_nav.details.you")
    val participants: LiveData<List<Pair<String, String>>> = (
        flows.subscribersFlow.combine(
        flows.subscriberNamesFlow) { subscribers, names ->
        // Filters out any screen share subscribers
        subscribers.filter { sub -> sub.stream?.streamVideoType != Stream.StreamVideoType.StreamVideoTypeScreen}
            // Keeps the name pair of each remaining subscriber that has one
            .mapNotNull { sub -> names[sub] }
            .toMutableList()
            // Puts the local user first
            .also { l -> l.add(0,  mapper.event.pid.orEmpty() to youLabel) }
        }
    ).asLiveData()

    fun sendCardRequest(uid: String) {
        executor.executeAppScript(AppScriptInfo(SEND_REQUEST, mapOf("peerId" to uid)))
    }

    fun openDocument(uid: String) {
        scope.launch {
            loadingState.call()
            delay(500L)

            executor.executeAppScript(
                AppScriptInfo(
                    OPEN_DOCUMENT,
                    mapOf("" to uid)
                )
            )
        }
    }

    fun sendMessage(uid: String) {
        scope.launch {
            loadingState.call()
            delay(500L)

            val roomKey = generateUniqueKey(mapper.event.nodeUrl, mapper.event.eid, uid)

            when (val result = mapper.postData(roomKey, emptyMap<String, Any?>(), mapper.event.serverAuthHeaders)) {
                is NetworkResult.Success -> {
                    executor.executeAppScript(
                        AppScriptInfo(
                            OPEN_NEW_MESSAGE,
                            mapOf("recipients" to arrayOf((result.data as Map<*, *>)[""]))
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /** The node route of the participant's person record, which gives the recipient of a new message. */
    private fun generateUniqueKey(nodeUrl: String?, eid: String?, uid: String): String =
        "$nodeUrl/api/v1/eid/$eid/people/$uid"
}
