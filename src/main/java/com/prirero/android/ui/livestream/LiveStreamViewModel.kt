package com.prirero.android.ui.livestream

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppDependencies
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.Question
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.LiveStreamRepository
import shared.PendingState
import shared.StreamUiState

/**
 * The live stream screen's state: the stream (with its viewers) and its questions, read from the events server
 * for the open event. While the screen lives it is the app's current live stream (AppDependencies.currentLiveStream),
 * so poll notifications of this stream are not shown over it.
 */
class LiveStreamViewModel(handle: SavedStateHandle) : ViewModel() {

    private val repository = LiveStreamRepository()

    val liveStreamId: String = handle.get<String>(LiveStreamComposeFragment.LIVE_STREAM_ID_KEY) ?: ""
    val uiState = MutableStateFlow<StreamUiState>(StreamUiState.Loading)
    val pendingState = MutableStateFlow<PendingState?>(null)
    val questions = MutableStateFlow<List<Question>>(emptyList())
    /** The question being typed. */
    val draft = MutableStateFlow("")

    private val events = AppDependencies.spanEventMapper

    init {
        AppDependencies.currentLiveStream.value = LiveStreamRepositoryObject(liveStreamId = liveStreamId)
        load()
    }

    /** Loads the stream and its questions; a stream served by a third party waits for the user's redirect. */
    fun load() {
        val event = events.prireRoEvent ?: return run { uiState.value = StreamUiState.Error }
        viewModelScope.launch {
            when (val result = repository.fetchStream(event, liveStreamId)) {
                is NetworkResult.Success -> {
                    val stream = result.data
                    if (stream.provider == LiveStream.Provider.THIRD_PARTY && stream.url != null) {
                        pendingState.value = PendingState.ThirdParty(stream.url)
                    }
                    uiState.value = StreamUiState.Active(stream, false)
                    repository.startWatching(event, liveStreamId)
                }
                else -> uiState.value = StreamUiState.Error
            }
            loadQuestions()
        }
    }

    private suspend fun loadQuestions() {
        val event = events.prireRoEvent ?: return
        val result = repository.fetchQuestions(event, liveStreamId)
        if (result is NetworkResult.Success) questions.value = result.data
    }

    /** Posts a question to the stream's Q&A, then reads the questions again. */
    fun askQuestion(text: String, isAnonymous: Boolean) {
        val event = events.prireRoEvent ?: return
        if (text.isBlank()) return
        viewModelScope.launch {
            if (repository.postQuestion(event, liveStreamId, text.trim(), isAnonymous) is NetworkResult.Success) {
                draft.value = ""
                loadQuestions()
            }
        }
    }

    /** While a question is being typed, back only hides the keyboard (the draft stays); else the screen closes. */
    fun isBackAllowed(): Boolean = draft.value.isNotBlank()

    /** The third-party prompt was answered: the stream's state is handled and is not acted on again at resume. */
    fun clearPending() {
        (uiState.value as? StreamUiState.Active)?.let { uiState.value = it.copy(handled = true) }
    }

    override fun onCleared() {
        events.prireRoEvent?.let { repository.stopWatching(it, liveStreamId) }
        AppDependencies.currentLiveStream.update { if (it.liveStreamId == liveStreamId) LiveStreamRepositoryObject() else it }
    }
}
