package com.prirero.android.ui.livestream

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppDependencies
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.Poll
import com.prirero.android.ui.livestream.model.Type
import com.prirero.android.utils.ObjectMapperFactory
import java.util.Locale
import o.AnalyticsTracker
import o.LiveStreamPollPresenter
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import o.PollUiState
import o.PollView
import com.prirero.android.ui.livestream.model.Question
import kotlinx.coroutines.delay
import o.WordCloudState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import common.TranslationHelper
import o.LiveStreamRepository
import o.QuestionHighlightPoller
import o.QuestionLimitNotice
import o.QuestionSendCoroutine
import o.OpenDocumentCoroutine
import shared.PendingState
import shared.StreamUiState

/**
 * The live stream screen's state: the stream (with its viewers), its questions and the highlighted one, read from
 * the events server for the event open as it was made. While the screen (the last opened) lives its state is the app's current live stream
 * (AppDependencies.currentLiveStream), so poll notifications of this stream are not shown over it. Its poll comes
 * with the stream's initial state, then with the player's metadata and the stream's signals (LiveStreamPollPresenter).
 */
class LiveStreamViewModel(handle: SavedStateHandle) : ViewModel(), PollView {

    private val repository = LiveStreamRepository()

    val liveStreamId: String = handle.get<String>(LiveStreamComposeFragment.LIVE_STREAM_ID_KEY) ?: ""
    val uiState = MutableStateFlow<StreamUiState>(StreamUiState.Loading)
    val pendingState = MutableStateFlow<PendingState?>(null)
    /** The Q&A's rows: the stream's questions (Question) and the notices shown among them (QuestionLimitNotice). */
    val qnaItems = MutableStateFlow<List<Any>>(emptyList())
    val translations: TranslationHelper = TranslationHelper.getInstance()

    /** Questions sent in the current minute and when the last one went (QuestionSendCoroutine's limit of two). */
    var questionCount = 0
    var lastQuestionTime = 0L
    /** Sends without the limit of two questions a minute. */
    var skipQuestionLimit = false
    /** The answer of start-watching: the stream's interaction (its viewers). */
    val interaction = MutableStateFlow<Interaction?>(null)
    /** The question being typed. */
    val draft = mutableStateOf("")

    /** The event the stream was opened in: its requests stay with it when another event opens meanwhile. */
    val openEvent = AppDependencies.spanEventMapper.prireRoEvent
    val questionRepository get() = repository
    val event get() = openEvent!!

    /** The open stream's state: the app's current live stream while this screen lives. */
    val stateFlow = AppDependencies.currentLiveStream
    /** Tells whether a newly highlighted question differs from the one before. */
    val highlightEvents = MutableSharedFlow<Boolean>()

    /** The poll answers chosen and not sent yet (PollAnswerSelectionAction picks and drops them). */
    val pollSelection = mutableStateListOf<String>()
    /** Poll executions whose answer limit was reached (the server's ANSWER_LIMIT_EXCEEDED). */
    val limitedPollIds = MutableStateFlow<List<String>>(emptyList())
    /** The last poll alert, a translation key: answer limit reached, blocked words or error. */
    val pollAlert = MutableStateFlow<String?>(null)
    /** True while a vote is on its way. */
    val isVoting = MutableStateFlow(false)
    /** Whether the stream is live, as its metadata tells (none yet). */
    val isLive = MutableStateFlow<Boolean?>(null)

    private val pollPresenter = LiveStreamPollPresenter()

    /** The view type last tracked per id (a poll execution, a highlighted question). */
    private val seenAnalyticsKeys = mutableMapOf<String, String>()

    init {
        current = this
        stateFlow.value = LiveStreamRepositoryObject(liveStreamId = liveStreamId)
        pollPresenter.bind(this, liveStreamId)
        load()
        viewModelScope.launch { stateFlow.collect { trackViews(it) } }
    }

    /** Loads the stream and its questions; a stream served by a third party waits for the user's redirect. */
    fun load() {
        val event = openEvent ?: return run { uiState.value = StreamUiState.Error }
        viewModelScope.launch {
            when (val result = repository.fetchStream(event, liveStreamId)) {
                is NetworkResult.Success -> {
                    val stream = result.data
                    if (stream.provider == LiveStream.Provider.THIRD_PARTY && stream.url != null) {
                        pendingState.value = PendingState.ThirdParty(stream.url)
                    }
                    uiState.value = StreamUiState.Active(stream, false)
                    stateFlow.update { it.copy(stream = stream) }
                    (repository.startWatching(event, liveStreamId) as? NetworkResult.Success)?.let { interaction.value = it.data }
                }
                else -> uiState.value = StreamUiState.Error
            }
            loadQuestions()
            loadPoll()
        }
    }

    /** A view event for the highlighted question and the poll shown (its results once released). */
    private fun trackViews(state: LiveStreamRepositoryObject) {
        state.highlightedQuestion?.id?.let { trackEvent(it, "live_qna_question") }
        state.poll?.pollExecution?.let { trackEvent(it.id ?: "unknown", if (it.showResults) "poll-execution-result" else "poll-execution") }
    }

    /** Sends a view event only when the type tracked for this id changes. */
    private fun trackEvent(id: String, type: String) {
        if (seenAnalyticsKeys[id] == type) return
        seenAnalyticsKeys[id] = type
        AnalyticsTracker.track(PrireRoAnalyticsEvent("view", id, type))
    }

    /** Reads the stream's running poll (initial-state); a poll brought or changed meanwhile (metadata, a vote) is newer and stays. */
    suspend fun loadPoll() {
        val event = openEvent ?: return
        val asked = stateFlow.value.poll
        (repository.fetchInitialState(event, liveStreamId) as? NetworkResult.Success)?.let { result ->
            stateFlow.update { if (it.poll == asked) it.copy(poll = result.data.poll) else it }
        }
    }

    /** The poll as the poll panel shows it; none without an execution. */
    fun pollUiState(poll: Poll?, limited: List<String>): PollUiState? {
        val execution = poll?.pollExecution ?: return null
        return PollUiState(
            execution.id, poll.userAnswers, poll.blockedUserAnswers,
            execution.results.takeIf { execution.showResults },
            execution.question, execution.answers, execution.showResults, execution.answerLimit, execution.type,
            if (execution.type == Type.WORD_CLOUD) WordCloudState(execution.answerLimit > 1, 50, execution.words, emptyList()) else null,
            null, execution.id in limited
        )
    }

    /**
     * Sends the user's answers to the running poll. A word cloud adds the words to those sent before; other polls
     * replace them. A refused vote of another poll type clears its answers so the user can vote again; the server's
     * 400 error ANSWER_LIMIT_EXCEEDED marks the poll as limited, ANSWER_CONTAINS_BLOCKED_WORDS keeps the refused words.
     * A published stream (its recording) takes no votes.
     */
    fun postAnswer(votes: List<String>) {
        val event = openEvent ?: return
        if (stateFlow.value.stream?.state == LiveStream.State.PUBLISHED) return
        val execution = stateFlow.value.poll?.pollExecution ?: return
        val pollId = execution.id ?: return
        isVoting.value = true
        // The alert tells of the last vote: the one before's goes as this one goes out.
        pollAlert.value = null
        viewModelScope.launch {
            val result = repository.submitPoll(event, liveStreamId, pollId, votes)
            isVoting.value = false
            // The stream's metadata brought another poll meanwhile: this answer is not the shown poll's.
            if (stateFlow.value.poll?.pollExecution?.id != pollId) return@launch
            val isWordCloud = execution.type == Type.WORD_CLOUD
            when (result) {
                is NetworkResult.Success -> {
                    pollSelection.clear()
                    stateFlow.update {
                        val poll = it.poll ?: return@update it
                        val answers = if (isWordCloud) poll.userAnswers + votes else votes
                        it.copy(poll = poll.copy(pollExecution = result.data, userAnswers = answers))
                    }
                }
                is NetworkResult.Error -> {
                    val body = runCatching {
                        ObjectMapperFactory.getMapper().readValue(result.exception.message.orEmpty(), Map::class.java)
                    }.getOrNull()
                    val errorCode = (body?.get("error") as? String).takeIf { result.httpCode == 400 }
                    pollAlert.value = when (errorCode) {
                        "ANSWER_LIMIT_EXCEEDED" -> {
                            limitedPollIds.update { (it + pollId).distinct() }
                            "live-stream.polling.alert.you_cannot_submit_more"
                        }
                        "ANSWER_CONTAINS_BLOCKED_WORDS" -> "live-stream.polling.alert.blockedWords"
                        else -> "live-stream.polling.error"
                    }
                    stateFlow.update {
                        val poll = it.poll ?: return@update it
                        when {
                            !isWordCloud -> it.copy(poll = poll.copy(userAnswers = emptyList()))
                            errorCode == "ANSWER_CONTAINS_BLOCKED_WORDS" -> it.copy(poll = poll.copy(
                                blockedUserAnswers = (poll.blockedUserAnswers + votes.map { v -> v.lowercase(Locale.ROOT) }).distinct()))
                            else -> it
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /** One read of the questions at a time, so an earlier read answered late does not undo a later one. */
    private val questionReads = kotlinx.coroutines.sync.Mutex()

    /** Reads the questions and the highlighted one (QuestionHighlightPoller). */
    suspend fun loadQuestions() = questionReads.withLock {
        if (openEvent == null) return@withLock
        QuestionHighlightPoller(true, 0, this, false, emptyList())()
        qnaItems.value = stateFlow.value.questions
    }

    /** Asks the question, within the limit of two a minute (QuestionSendCoroutine). */
    fun askQuestion(text: String, isAnonymous: Boolean) {
        if (text.isBlank()) return
        viewModelScope.launch { QuestionSendCoroutine(this@LiveStreamViewModel, text.trim(), isAnonymous).execute() }
    }

    /** Opens the document of a question's asker or of a viewer (OpenDocumentCoroutine). */
    fun openDocument(id: String) {
        viewModelScope.launch { OpenDocumentCoroutine(this@LiveStreamViewModel, id).execute() }
    }

    suspend fun postQuestion(text: String, isAnonymous: Boolean) = sendQuestion(text, isAnonymous, true)

    /** Posts the question to the stream's Q&A and reads the questions again; the posted notice shows when asked for. */
    suspend fun sendQuestion(text: String, isAnonymous: Boolean, showPostedAlert: Boolean) {
        val event = openEvent ?: return
        if (repository.postQuestion(event, liveStreamId, text, isAnonymous) !is NetworkResult.Success) {
            qnaItems.value = qnaItems.value + QuestionLimitNotice(translations.translate("qna.input.error"))
            return
        }
        loadQuestions()
        if (showPostedAlert) qnaItems.value = qnaItems.value + QuestionLimitNotice(translations.translate("qna.input.posted"))
    }

    /** While a question is being typed, back only hides the keyboard (the draft stays); else the screen closes. */
    fun isBackAllowed(): Boolean = draft.value.isNotBlank()

    /** The third-party prompt was answered: the stream's state is handled and is not acted on again at resume. */
    fun clearPending() {
        (uiState.value as? StreamUiState.Active)?.let { uiState.value = it.copy(handled = true) }
    }

    override fun delayRefresh(delay: Long) {
        viewModelScope.launch {
            delay(delay)
            loadQuestions()
            loadPoll()
        }
    }

    override fun delayPollRetry(delay: Long) {
        viewModelScope.launch {
            delay(delay)
            loadPoll()
        }
    }

    /** A poll from metadata or signals; the same execution keeps the answers the user sent, another starts with none picked and no alert. */
    override fun showPoll(poll: Poll?, show: Boolean) {
        if (poll?.pollExecution?.id != stateFlow.value.poll?.pollExecution?.id) { pollSelection.clear(); pollAlert.value = null }
        stateFlow.update {
            val current = it.poll
            it.copy(poll = if (poll != null && current?.pollExecution?.id == poll.pollExecution?.id)
                poll.copy(userAnswers = current!!.userAnswers, blockedUserAnswers = current.blockedUserAnswers) else poll)
        }
    }

    /** The running poll goes when its execution is among the hidden ones. */
    override fun hideExecutions(ids: List<*>) {
        stateFlow.update { if (ids.any { id -> id == it.poll?.pollExecution?.id }) it.copy(poll = null) else it }
    }

    override fun showQuestion(question: Question?, isNew: Boolean) = stateFlow.update { it.copy(highlightedQuestion = question) }

    override fun showQuestions(questions: List<Question?>) {
        stateFlow.update { it.copy(questions = questions.filterNotNull()) }
        qnaItems.value = stateFlow.value.questions
    }

    override fun showInteraction(interaction: Interaction?) {
        this.interaction.value = interaction
    }

    override fun setLive(isLive: Boolean) {
        this.isLive.value = isLive
    }

    /** Poll signals are not turned on: the polls come with the metadata. */
    override fun pollsEnabled() = false

    /** The stream's broadcast state as the server gives it (a published stream's word cloud shows again from its metadata). */
    override fun liveState(): LiveStream.State? = stateFlow.value.stream?.state

    override fun onCleared() {
        pollPresenter.unbind()
        // Only a stream read asked to start watching (load): one that could not be read counts no one out.
        if (uiState.value is StreamUiState.Active) openEvent?.let { repository.stopWatching(it, liveStreamId) }
        // A screen opened since (the stream again, beside this one's picture-in-picture window) stays the current stream.
        if (current === this) current = null else return
        stateFlow.update { if (it.liveStreamId == liveStreamId) LiveStreamRepositoryObject() else it }
    }

    private companion object {
        /** The screen opened last: the current live stream is its state. */
        @Volatile var current: LiveStreamViewModel? = null
    }
}
