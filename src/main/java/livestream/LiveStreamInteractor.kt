/*
 * Keeps one live-stream session's state in a StateFlow and syncs it with the backend through the
 * API, the interaction tracker and a shared stream cache. setSessionId seeds the state, starts
 * tracking and launches a refresh and the timer loop. While the stream is STARTING or PUBLISHED,
 * the timer calls refreshAfter, which loads media metadata and the current interaction and rejoins
 * when the cache is empty. Questions, interactions and polls pushed in from outside are checked
 * against the stream state and per-poll targeting before they are written into the state.
 * Submitted answers are kept per poll so later poll updates don't drop them, and reset clears the
 * maps, state and tracking and cancels every child coroutine of the scope.
 */
package livestream

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.domain.data.model.TargetingResult
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.Poll
import com.prirero.android.ui.livestream.model.Question
import com.prirero.android.ui.livestream.model.Type
import com.prirero.android.utils.ObjectMapperFactory
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The private constructor takes every collaborator; the public no-arg constructor below builds the
 * default ones.
 */
class LiveStreamInteractor private constructor(
    private val eventHolder: EventHolder,
    private val api: LiveStreamApi,
    private val tracker: InteractionTracker,
    private val cache: StreamCache,
    private val scope: CoroutineScope
) : LiveStreamStore, InteractionHandle {

    /**
     * The SupervisorJob keeps one failing child launch from cancelling its siblings, and the
     * handler logs any uncaught error at ERROR level instead of crashing the Main dispatcher.
     */
    constructor() : this(
        EventHolderFactory.create(),
        LiveStreamApiImpl(),
        InteractionTrackerImpl(),
        StreamCache.getInstance(),
        CoroutineScope(
            Dispatchers.Main +
                SupervisorJob() +
                CoroutineExceptionHandler { _, throwable ->
                    Logger.writer.handler(handler = Logger.Level.ERROR) { throwable }
                }
        )
    )

    /**
     * The single source of truth for observers, replaced with a fresh object by setSessionId and
     * reset.
     */
    private val liveState = MutableStateFlow(LiveStreamRepositoryObject())
    /**
     * replay = 1 lets a collector that subscribes late still get the last stayInteractive flag
     * emitted by updatePoll.
     */
    private val resultsShown = MutableSharedFlow<Boolean>(replay = 1)
    private val votingChanged = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * Answers the server accepted, keyed by poll execution id; updatePoll prefers these over the
     * answers inside an incoming poll.
     */
    private val answersByPoll = mutableMapOf<String, List<String>>()

    // Targeting results cached per poll execution id
    private val targetingByPoll = mutableMapOf<String, TargetingResult>()
    /**
     * Set only by setSessionId; reset, fetchInteraction and submitAnswers read it, so they need
     * setSessionId to have run first.
     */
    private lateinit var sessionId: String
    /**
     * Read by applyCountdown when a poll is stored, and toggled by setCountdownDisabled.
     */
    private var countdownDisabled = false

    override fun streamState(): LiveStream.State? = liveState.value.stream?.state
    override fun isStreamLess(): Boolean? = liveState.value.stream?.streamLess

    /**
     * The state is replaced with an object that holds only the session id, so its stream is null.
     * Both launches below check for a stream before doing any work.
     */
    override fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
        liveState.update { LiveStreamRepositoryObject(sessionId = sessionId) }
        tracker.start(this, sessionId)
        refreshAfter(0)
        startTimer(0)
    }

    override fun reset() {
        // Leaves the event on the server only when the cache holds nothing and an event exists.
        if (cache.value.isNullOrEmpty() && eventHolder.event != null) {
            api.leave(eventHolder.event!!, sessionId)
        }
        answersByPoll.clear()
        targetingByPoll.clear()
        liveState.update { LiveStreamRepositoryObject() }
        tracker.stop()
        // cancelChildren stops the timer loop and any pending launches but leaves the scope usable
        // for later launches.
        scope.coroutineContext.cancelChildren()
    }

    override fun observeState(): StateFlow<LiveStreamRepositoryObject> = liveState.asStateFlow()
    override fun observeResults(): SharedFlow<Boolean> = resultsShown.asSharedFlow()
    override fun observeVotingChanges(): SharedFlow<Boolean> = votingChanged.asSharedFlow()

    override fun refreshAfter(delayInMillis: Long) {
        scope.launch logger@{
            // This reads as event == null || (delayInMillis >= 0 && stream == null). A negative
            // delay skips both the stream check and the wait.
            if (eventHolder.event == null || delayInMillis >= 0 && liveState.value.stream == null) {
                return@logger
            }
            if (delayInMillis > 0) {
                delay(delayInMillis)
            }
            // loadMediaMetadata and reloadIfEmpty launch their own coroutines and return at once.
            // loadInteraction suspends, so reloadIfEmpty starts only after the interaction fetch
            // finishes.
            loadMediaMetadata()
            loadInteraction()
            reloadIfEmpty()
        }
    }

    override fun updateQuestions(
        disabled: Boolean,
        limit: Long,
        questions: List<Question>,
        stay: Boolean
    ) {
        scope.launch logger@{
            if (eventHolder.event == null) return@logger

            // questionsDisabled changes only while the stream isn't PUBLISHED.
            if (liveState.value.stream?.state != LiveStream.State.PUBLISHED) {
                liveState.update { it.copy(questionsDisabled = disabled) }
            }
            if (disabled && questions.any { it.asked }) {
                liveState.update { it.copy(highlightedQuestionId = getHighlightedQuestion(questions)?.id) }
            }
            // This runs when every question was asked, which includes an empty list. There are 25
            // passes that wait attempt * 100 ms each (0, 100, … 2400 ms), each fetching questions
            // and re-entering with stay = true so the nested call doesn't start its own retries.
            // The loop stops early if the event is gone or the stream becomes PUBLISHED.
            if (!stay && questions.none { !it.asked }) {
                var attempts = 0
                repeat(25) { attempt ->
                    attempts = attempt * 100
                    if (eventHolder.event == null) return@logger
                    delay(attempts.toLong())
                    if (eventHolder.event == null ||
                        liveState.value.stream?.state == LiveStream.State.PUBLISHED
                    ) {
                        return@logger
                    }
                    updateQuestions(disabled, limit, api.questions(eventHolder.event!!), true)
                }
            }
        }
    }

    override fun highlightQuestion(question: Question, stayInteractive: Boolean) {
        scope.launch logger@{
            if (eventHolder.event == null) return@logger

            // The highlight is ignored while PUBLISHED, or when questions are disabled and the
            // caller didn't ask to stay interactive.
            if (liveState.value.stream?.state == LiveStream.State.PUBLISHED ||
                !stayInteractive && liveState.value.questionsDisabled
            ) {
                return@logger
            }
            liveState.update { it.copy(highlightedQuestionId = question.id) }
        }
    }

    override fun applyInteraction(disabled: Boolean, limit: Long, interaction: Interaction) {
        scope.launch logger@{
            if (eventHolder.event == null) return@logger

            // Only questionsDisabled is written here, and only outside PUBLISHED.
            if (liveState.value.stream?.state != LiveStream.State.PUBLISHED) {
                liveState.update { it.copy(questionsDisabled = disabled) }
            }
        }
    }

    /**
     * The checks run in order: an untargeted or null poll is cleared, then PUBLISHED
     * multiple-choice polls without results are cleared, then PUBLISHED word clouds are stored
     * with the countdown but no answer merge or emission, then closed polls without results are
     * cleared.
     */
    override fun updatePoll(poll: Poll?, stayInteractive: Boolean) {
        scope.launch logger@{
            if (eventHolder.event == null) return@logger

            if (!isPollTargeted(poll)) {
                liveState.update { it.copy(poll = null) }
                return@logger
            }
            if (liveState.value.stream?.state == LiveStream.State.PUBLISHED &&
                poll?.pollExecution?.let { it.showResults == false && it.type == Type.MULTIPLE_CHOICE } == true
            ) {
                liveState.update { it.copy(poll = null) }
                return@logger
            }
            if (liveState.value.stream?.state == LiveStream.State.PUBLISHED &&
                poll?.pollExecution?.type == Type.WORD_CLOUD
            ) {
                liveState.update { it.copy(poll = applyCountdown(poll)) }
                return@logger
            }
            if (poll?.pollExecution?.votingClosed == true && poll.pollExecution?.showResults == false) {
                liveState.update { it.copy(poll = null) }
                return@logger
            }

            liveState.update { current ->
                val currentId = current.poll?.pollExecution?.id
                val pollId = poll?.pollExecution?.id
                // Answer sources in order: locally submitted answers for this poll id, then the
                // shown poll's answers if it is the same poll, then the incoming ones. Example:
                // poll "a" is shown with ["x"] and "a" arrives with [] and no map entry, so ["x"]
                // is kept.
                val userAnswers = pollId?.let { answersByPoll[it] }
                    ?: if (currentId == pollId) current.poll?.userAnswers ?: poll?.userAnswers else poll?.userAnswers
                // Blocked answers come from the shown poll when the id matches and fall back to
                // the incoming poll.
                val blockedAnswers = if (currentId == pollId) {
                    current.poll?.blockedUserAnswers
                } else {
                    poll?.blockedUserAnswers
                } ?: poll?.blockedUserAnswers

                current.copy(
                    poll = poll?.copy(
                        userAnswers = userAnswers.orEmpty(),
                        blockedUserAnswers = blockedAnswers.orEmpty()
                    )?.let { applyCountdown(it) }
                )
            }
            // Emitted only after the state holds the merged poll.
            resultsShown.emit(stayInteractive)
        }
    }

    /**
     * The cached result wins, then the event's local check. An Unknown result asks the server, and
     * only a Boolean "targeted" value in a map response is cached. Errors and other responses give
     * false without caching, so the next update asks again.
     */
    private suspend fun isPollTargeted(poll: Poll?): Boolean {
        val pollExecution = poll?.pollExecution ?: return false
        val pollId = pollExecution.id ?: return false
        val targetingResult = targetingByPoll[pollId] ?: eventHolder.event!!.isUserTargeted(
            pollExecution.targets,
            pollExecution.exceptions
        )

        return when (targetingResult) {
            TargetingResult.Unknown -> {
                when (
                    val result = api.targeting(
                        eventHolder.event!!,
                        pollExecution.targets,
                        pollExecution.exceptions
                    )
                ) {
                    is NetworkResult.Error -> {
                        result.exception
                        result.httpCode
                        false
                    }
                    is NetworkResult.Success -> {
                        // runCatching is inline, so return targeted exits isPollTargeted itself. A
                        // failed cast falls through to false.
                        runCatching {
                            val targeted = (result.data as? Map<*, *>)?.get("targeted") as? Boolean
                            if (targeted != null) {
                                targetingByPoll[pollId] = if (targeted) {
                                    TargetingResult.Targeted
                                } else {
                                    TargetingResult.NotTargeted
                                }
                                return targeted
                            }
                        }
                        false
                    }
                }
            }
            TargetingResult.Targeted -> {
                targetingByPoll[pollId] = targetingResult
                true
            }
            TargetingResult.NotTargeted -> {
                targetingByPoll[pollId] = targetingResult
                false
            }
        }
    }

    override fun clearHighlightedPoll(ids: List<String>) {
        // Runs synchronously and clears the poll only if its execution id is in ids.
        if (ids.any { it == liveState.value.poll?.pollExecution?.id }) {
            liveState.update { it.copy(poll = null) }
        }
    }

    /**
     * Example: the server sends a countdown of 30, stored as 55. When countdowns are disabled,
     * removeCountdown gives 30 and updatePoll adds nothing. When they are enabled again, 30 is
     * passed through and applyCountdown makes it 55. updatePoll runs in a new launch and reads the
     * flag when it runs.
     */
    override fun setCountdownDisabled(disabled: Boolean) {
        scope.launch logger@{
            if (eventHolder.event == null) return@logger

            val previouslyDisabled = countdownDisabled
            countdownDisabled = disabled
            updatePoll(
                poll = liveState.value.poll?.let { if (previouslyDisabled) it else removeCountdown(it) },
                stayInteractive = liveState.value.poll?.pollExecution?.votingClosed == false
            )
        }
    }

    override fun startTimer(delayInMillis: Long) {
        scope.launch logger@{
            if (eventHolder.event == null) return@logger

            if (delayInMillis > 0) {
                delay(delayInMillis)
            }
            // A missing stream ends the loop and keeps the session just set. While STARTING or
            // PUBLISHED, each pass sends tracking, schedules a refresh 1 s later and sleeps 5 s.
            while (isActive) {
                val state = liveState.value.stream?.state ?: break
                when (state) {
                    LiveStream.State.ENDED -> {
                        // reset cancels this coroutine too, but the update below still runs
                        // because nothing suspends before break.
                        reset()
                        liveState.update { it.copy(hasEnded = true) }
                        break
                    }
                    // Here reset cancels this coroutine, so isActive is false and the loop ends
                    // without another pass.
                    LiveStream.State.NOT_STARTING -> reset()
                    LiveStream.State.STARTING, LiveStream.State.PUBLISHED -> {
                        liveState.update { it.copy(hasEnded = false) }
                        tracker.send()
                        refreshAfter(1000)
                        delay(5000)
                    }
                }
            }
        }
    }

    /**
     * This needs an event and a session id, or it throws.
     */
    override suspend fun fetchInteraction(
        interaction: String,
        hideLike: Boolean
    ): NetworkResult<*> = api.send(eventHolder.event!!, sessionId, interaction, hideLike)

    /**
     * scope.run only makes the scope the receiver; the body runs in the caller's coroutine. The
     * result is null without an event, poll or execution, and otherwise the network result.
     */
    override suspend fun submitAnswers(answers: List<String>) = scope.run {
        val event = eventHolder.event ?: return@run null
        val poll = liveState.value.poll ?: return@run null
        val pollExecution = poll.pollExecution ?: return@run null
        val result = api.submit(event, sessionId, pollExecution.id, answers)

        if (result is NetworkResult.Success<*>) {
            result.data

            liveState.update {
                // The shown poll may have changed while api.submit suspended, so the state is only
                // patched if it is still the answered poll.
                val samePoll = it.poll?.pollExecution?.let { current -> current.id == pollExecution.id } == true
                val currentPoll = it.poll?.takeIf { samePoll } ?: poll
                // A word cloud appends to earlier answers, and other poll types replace them.
                // Example: ["sun"] plus ["moon"] gives ["sun", "moon"]. The map is written even
                // when the poll moved on, so updatePoll can restore the answers later.
                val submittedAnswers = if (currentPoll.pollExecution?.type == Type.WORD_CLOUD) {
                    currentPoll.userAnswers.toMutableList().apply {
                        addAll(answers)
                    }
                } else {
                    answers
                }
                answersByPoll[pollExecution.id.orEmpty()] = submittedAnswers
                if (samePoll) it.copy(poll = currentPoll.copy(userAnswers = submittedAnswers)) else it
            }
        }
        if (result is NetworkResult.Error) {
            // The error result is destructured into its exception and HTTP code.
            val (error, code) = result
            liveState.update {
                val currentPoll = it.poll ?: Poll()
                val isWordCloud = currentPoll.pollExecution?.type == Type.WORD_CLOUD
                // Only an HTTP 400 on a word cloud parses the exception message as a JSON map and
                // reads "error". A parse failure yields an empty string.
                val errorCode = if (code?.toInt() == 400 && isWordCloud) {
                    runCatching {
                        ObjectMapperFactory.getObjectMapper().readValue(
                            error.message.orEmpty(),
                            object : TypeReference<Map<*, *>>() {}
                        )["error"] as? String
                    }.getOrNull().orEmpty()
                } else {
                    ""
                }
                when {
                    // For other poll types the answers are cleared, and a default Poll() is stored
                    // when none was shown. A blocked-word error adds the answers, lowercased with
                    // Locale.ROOT and de-duplicated, to the blocked list. Other word-cloud errors
                    // leave the state as it is.
                    !isWordCloud -> it.copy(
                        poll = currentPoll.copy(userAnswers = emptyList())
                    )
                    errorCode == "ANSWER_CONTAINS_BLOCKED_WORDS" -> it.copy(
                        poll = currentPoll.copy(
                            blockedUserAnswers = currentPoll.blockedUserAnswers.toMutableList().apply {
                                addAll(answers.map { answer -> answer.lowercase(Locale.ROOT) })
                            }.distinct()
                        )
                    )
                    else -> it
                }
            }
        }

        result
    }

    private suspend fun loadInteraction() {
        if (eventHolder.event == null) return

        // Errors leave the interaction unchanged. Success data is stored as an Interaction.
        when (val interaction = api.fetch(eventHolder.event!!, sessionId)) {
            is NetworkResult.Error -> Unit
            is NetworkResult.Success<*> -> liveState.update {
                it.copy(interaction = interaction.data as Interaction)
            }
        }
    }

    // Adds 25 to a positive countdown unless countdowns are disabled
    private fun applyCountdown(poll: Poll): Poll {
        val pollExecution = poll.pollExecution
        val countdownDuration = pollExecution?.countdownDuration
        // Example: 30 becomes 55, while 0 or null stays unchanged.
        return if (!countdownDisabled && pollExecution != null && countdownDuration != null && countdownDuration > 0) {
            poll.copy(pollExecution = pollExecution.copy(countdownDuration = countdownDuration + 25))
        } else {
            poll
        }
    }

    /**
     * This undoes applyCountdown regardless of the flag. Example: 55 becomes 30.
     */
    private fun removeCountdown(poll: Poll): Poll {
        val pollExecution = poll.pollExecution
        val countdownDuration = pollExecution?.countdownDuration
        return if (pollExecution != null && countdownDuration != null && countdownDuration > 0) {
            poll.copy(pollExecution = pollExecution.copy(countdownDuration = countdownDuration - 25))
        } else {
            poll
        }
    }

    private fun reloadIfEmpty() {
        scope.launch logger@{
            if (eventHolder.event == null) return@logger

            // A cache with content means the session is still joined, so it is only logged.
            if (!cache.value.isNullOrEmpty()) {
                println(Logger.info + this@LiveStreamInteractor::class.simpleName + "." + "reloadIfEmpty()" + "($cache)")
                return@logger
            }
            if (eventHolder.event == null) return@logger

            // Leaves, then rejoins through setSessionId, which replaces the state and restarts
            // tracking and the timer.
            api.leave(eventHolder.event!!, sessionId)
            setSessionId(sessionId)
        }
    }

    private fun loadMediaMetadata() {
        scope.launch logger@{
            if (eventHolder.event == null) return@logger

            val mediaId = liveState.value.stream?.mediaId ?: return@logger
            // loadedMediaId is set only after a successful fetch, so a failed load is retried on
            // the next refresh.
            if (mediaId == cache.loadedMediaId) {
                println(Logger.info + this@LiveStreamInteractor::class.simpleName + "." + "loadMediaMetadata() Media metadata for '$mediaId' is loaded. Skipping.")
                return@logger
            }
            if (eventHolder.event == null) return@logger

            // The handler prints MediaMetadataException messages and ignores other errors, so the
            // metadata and loadedMediaId stay unchanged.
            launchCatching(exceptionHandler = { error ->
                if (error is MediaMetadataException) {
                    println(error.message)
                }
            }) {
                val metadata = api.mediaMetadata(mediaId)
                liveState.update { it.copy(metadata = metadata) }
                cache.loadedMediaId = mediaId
            }
        }
    }

    /**
     * Holds a writer, a level and a payload, and run passes the level and payload to the writer's
     * delegate. The public constructor is the only way to build one, and it sets all three.
     */
    class LogRunnable private constructor() : Runnable {
        lateinit var logger: Logger.Writer
        var level: Int = 0
        var payload: Any? = null

        constructor(logger: Logger.Writer, level: Int, payload: Any?) : this() {
            this.logger = logger
            this.level = level
            this.payload = payload
        }

        override fun run() {
            this.logger.delegate.log(this.level, this.payload)
        }
    }
}
