package o

import androidx.lifecycle.LiveData

import com.opentok.android.Stream
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.result.NetworkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ParticipantActions(
    private val mapper: EventMapper = ParticipantDefaults.mapper(),
    internal val executor: AppScriptsExecutor = ParticipantDefaults.executor(),
    flows: ParticipantFlows = ParticipantDefaults.flows(),
    private val scope: CoroutineScope = ParticipantDefaults.scope,
    internal val resources: StringResources = ParticipantDefaults.resources()
) : BaseActions() {
    companion object {
        const val OPEN_DOCUMENT = "actions/open-document"
        const val OPEN_NEW_MESSAGE = "actions/open-new-message"
        const val SEND_REQUEST = "business-cards/send-request"
        const val REQUEST_STATES = "business-cards/request-states"
    }
    val loadingState = LoadingState<Unit>()
    private val youLabel = resources.text("conversation_nav.details.you")
    val participants: LiveData<List<Pair<String, String>>> = FlowLiveData.toLiveData(
        flows.subscribers.combine(
        flows.namesBySubscriber) { subscribers, names ->
        // Filters out any screen share subscribers
        subscribers.filter { sub -> sub.stream?.streamVideoType != Stream.StreamVideoType.StreamVideoTypeScreen}
            // Keeps the name pair of each remaining subscriber that has one
            .mapNotNull { sub -> names[sub] }
            .toMutableList()
            // Puts the local user first
            .also { l -> l.add(0,  mapper.event.userId to youLabel) }
        }
    )

    fun sendCardRequest(uid: String) {
        executor.executeAppScript(AppScriptInfo(SEND_REQUEST, mapOf("peerId" to uid)))
    }

    fun openDocument(uid: String) {
        scope.launch {
            loadingState.onStart()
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
            loadingState.onStart()
            delay(500L)

            val roomKey = generateUniqueKey(mapper.event.nodeUrl, mapper.event.eid, uid)

            when (val result = mapper.sendRequest(roomKey)) {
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
}
