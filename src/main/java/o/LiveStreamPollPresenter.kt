/*
 * Routes live-stream poll, Q&A, interaction and live-state data to a PollView from two sources:
 * signal-channel subscriptions and player metadata. bind stores the view and stream id, adds this
 * presenter to the listeners list reached through NdkCrashLogRepository, and opens the
 * stream-update, question and interaction subscriptions. setPollsEnabled and loadWordCloud add the
 * poll subscriptions, and they read streamId, so they must run after bind. Signal and metadata
 * maps are converted to model types with the Jackson mapper. currentExecution and currentQuestion
 * keep the last poll execution and question seen, so repeats can be told apart from new ones;
 * unbind clears both and drops every subscription.
 */
package o

import app.SubtitleTrack
import com.fasterxml.jackson.core.type.TypeReference
import common.Logger
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.Poll
import com.prirero.android.ui.livestream.model.PollExecution
import com.prirero.android.ui.livestream.model.Question
import com.prirero.android.ui.livestream.model.Type
import com.prirero.android.utils.ObjectMapperFactory
import java.util.concurrent.atomic.AtomicReference
import o.Signaling.Subscription

/**
 * The private constructor takes the signal client and mapper as parameters, and the public
 * no-argument constructor supplies them.
 */
class LiveStreamPollPresenter private constructor(
    private val signalClient: Signaling, private val mapper: ObjectMapper
) : PlayerEventListener, PollingController {
    /**
     * Uses the app's signal channel and the writing mapper.
     */
    constructor() : this(Signaling, ObjectMapperFactory.write())

    /**
     * Set only in bind; reading it earlier, for example in setPollsEnabled or loadWordCloud,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var streamId: String
    private var view: PollView? = null
    /**
     * While true, pushPoll ignores metadata polls, because the poll signal subscriptions deliver
     * them instead.
     */
    private var pollsEnabled = false

    /**
     * Each subscription is kept so it can be unsubscribed before it is replaced, which keeps one
     * live subscription per kind; unbind unsubscribes all seven.
     */
    private var liveStreamSub: Subscription? = null
    private var questionsSub: Subscription? = null
    private var interactionSub: Subscription? = null
    private var pollSub: Subscription? = null
    private var pollUpdateSub: Subscription? = null
    private var hideResultsSub: Subscription? = null
    private var wordCloudSub: Subscription? = null

    /**
     * Holds the last poll execution taken from metadata or from an execution update. The
     * hide-results and word-cloud handlers read it, and pushPoll compares against it to decide
     * whether a poll counts as new.
     */
    private val currentExecution = AtomicReference<PollExecution?>()
    private val currentQuestion = AtomicReference<Question?>()

    /**
     * Calling bind again for another stream unsubscribes each earlier subscription before creating
     * its replacement.
     */
    override fun bind(view: PollView, streamId: String) {
        this.streamId = streamId
        this.view = view
        NdkCrashLogRepository.getInstance()?.writer?.listeners?.add(this)

        // Replace subscription
        signalClient.unsubscribe(liveStreamSub)
        // A stream update asks the view to refresh with delay 0. A reconnect asks for a refresh
        // with delay 5000, so the refresh happens after the connection is back.
        liveStreamSub =
            object : Subscription(
                String.format("liveStream_%s", streamId),
                String.format("document/live_stream/%s/update", streamId)
            ) {
                override fun onSignalReceived(signal: Map<String, Any>) {
                    super.onSignalReceived(signal)
                    this@LiveStreamPollPresenter.view?.delayRefresh(0)
                }

                override fun onSignalReconnected() {
                    super.onSignalReconnected()
                    this@LiveStreamPollPresenter.view?.delayRefresh(5000)
                }
            }
        signalClient.subscribe(liveStreamSub)

        // Replace q&a subscription
        signalClient.unsubscribe(questionsSub)
        questionsSub = object : Subscription(
            String.format("questions_%s", streamId),
            String.format("liveStream/%s/questions", streamId)
        ) {
            override fun onSignalReceived(signal: Map<String, Any>) {
                super.onSignalReceived(signal)
                // A signal without a questions list is ignored, so the view keeps what it has.
                val questionList = signal["questions"] as? List<*> ?: return
                // The view is read through the outer presenter at signal time, so signals that
                // arrive after unbind reach nothing.
                this@LiveStreamPollPresenter.view?.let {
                    LiveStreamUpdater.pushQuestions(
                        it,
                        questions = mapper.convertValue(questionList, QuestionListRef()),
                        fromSignal = true
                    )
                }
            }

            override fun onSignalReconnected() {
                super.onSignalReconnected()
                this@LiveStreamPollPresenter.view?.let {
                    // After a reconnect no question data is passed, only the reconnected flag and
                    // a delay of 5000, which leaves reloading to LiveStreamUpdater.
                    LiveStreamUpdater.pushQuestions(it, reconnected = true, delay = 5000)
                }
            }
        }
        signalClient.subscribe(questionsSub)

        // Replace interaction subscription
        signalClient.unsubscribe(interactionSub)
        interactionSub = object : Subscription(
            String.format("vm_interactions_%s", streamId),
            String.format("liveStream/%s/interactions", streamId)
        ) {
            override fun onSignalReceived(signal: Map<String, Any>) {
                super.onSignalReceived(signal)

                this@LiveStreamPollPresenter.view?.let {
                    // The whole signal map is converted to an Interaction, not a single field of
                    // it.
                    LiveStreamUpdater.pushInteraction(
                        it,
                        interaction = mapper.convertValue(signal, InteractionRef())
                    )
                }
            }

            override fun onSignalReconnected() {
                super.onSignalReconnected()
                this@LiveStreamPollPresenter.view?.let {
                    LiveStreamUpdater.pushInteraction(it, reconnected = true, delay = 5000)
                }
            }
        }
        signalClient.subscribe(interactionSub)
    }

    /**
     * Clearing the execution and question first means the next bind treats the first poll or
     * question as new.
     */
    override fun unbind() {
        currentExecution.set(null)
        currentQuestion.set(null)

        view = null
        NdkCrashLogRepository.getInstance()?.writer?.listeners?.remove(this)
        signalClient.unsubscribe(liveStreamSub)
        signalClient.unsubscribe(interactionSub)
        signalClient.unsubscribe(questionsSub)
        signalClient.unsubscribe(pollSub)
        signalClient.unsubscribe(pollUpdateSub)
        signalClient.unsubscribe(wordCloudSub)
        signalClient.unsubscribe(hideResultsSub)
    }

    override fun setPollsEnabled(enabled: Boolean) {
        pollsEnabled = enabled

        // Passing false only stores the flag, so pushPoll goes back to handling metadata polls.
        if (enabled) {
            signalClient.unsubscribe(pollSub)
            pollSub = object : Subscription(
                String.format("poll_%s", streamId), String.format("%s/poll/executed", streamId)
            ) {
                override fun onSignalReceived(signal: Map<String, Any>) {
                    super.onSignalReceived(signal)
                    val poll = mapper.convertValue(signal, CustomPollRef())
                    // For a word-cloud execution that has an id, the results subscription is
                    // opened before the poll is shown.
                    poll?.pollExecution?.id?.takeIf { poll.pollExecution.type === Type.WORD_CLOUD }?.let { loadWordCloud(it) }
                    view?.showPoll(poll, true)
                }

                override fun onSignalReconnected() {
                    super.onSignalReconnected()
                    view?.delayPollRetry(5000)
                }
            }
            signalClient.subscribe(pollSub)

            signalClient.unsubscribe(pollUpdateSub)
            pollUpdateSub = object : Subscription(
                String.format("poll_execution_update_%s", streamId),
                String.format("%s/poll/execution/update", streamId)
            ) {
                override fun onSignalReceived(signal: Map<String, Any>) {
                    super.onSignalReceived(signal)
                    val poll: Poll? = mapper.convertValue(signal, PollExecutionRef())
                    // An update replaces the tracked execution, or clears it when the signal has
                    // none.
                    currentExecution.set(poll?.pollExecution)
                    view?.showPoll(poll, true)
                }
            }
            signalClient.subscribe(pollUpdateSub)

            // Replace hide results subscription
            signalClient.unsubscribe(hideResultsSub)
            hideResultsSub = object : Subscription(
                String.format("poll_hide-results_%s", streamId),
                String.format("%s/poll/hide-results", streamId)
            ) {
                override fun onSignalReceived(signal: Map<String, Any>) {
                    super.onSignalReceived(signal)

                    runCatching {
                        // The return exits onSignalReceived because runCatching is inline. Results
                        // are hidden only while an execution is tracked, and any exception from
                        // the view is swallowed.
                        if (currentExecution.get() == null) return
                        val list = signal["hiddenExecutionsIds"] as? List<*> ?: return
                        view?.hideExecutions(list)
                    }
                }
            }
            signalClient.subscribe(hideResultsSub)
        }
    }

    /**
     * The subscription key depends only on the stream, so loading another execution's cloud
     * replaces the previous subscription and only one word cloud is followed at a time.
     */
    override fun loadWordCloud(id: String) {
        signalClient.unsubscribe(wordCloudSub)
        wordCloudSub = object : Subscription(
            String.format("word_cloud_%s", streamId),
            String.format("%s/word-cloud/results/%s", streamId, id)
        ) {
            override fun onSignalReceived(signal: Map<String, Any>) {
                super.onSignalReceived(signal)

                val poll = mapper.convertValue(signal, WordCloudPollRef())
                // Unless the view allows it, polls with shown results or closed voting are ignored
                if (view?.pollsEnabled() != true) {
                    // Exits before the view sees the poll, so nothing is shown for it.
                    if (poll.pollExecution?.showResults == true) return
                    if (poll.pollExecution?.votingClosed == true) return
                }
                // The poll counts as new when its id differs from the tracked one, or when results
                // have just turned on. For example, tracked id a with results hidden and incoming
                // id a with results shown gives true; the same id with results hidden on both
                // gives false.
                val execution = currentExecution.get()
                view?.showPoll(
                    poll, execution?.id != poll.pollExecution?.id ||
                        execution?.showResults != true && poll.pollExecution?.showResults == true
                )
            }
        }
        signalClient.subscribe(wordCloudSub)
    }

    override fun sendStatistics(
        category: String?, action: String?, label: String?, value: String?, sessionId: String?,
        userId: String?, width: Int, height: Int, bps: Long, format: String?
    ) { //no-op
    }

    override fun onLoadingChanged(isLoading: Boolean) { //no-op
    }

    override fun onMutedStateChanged(isMuted: Boolean) { //no-op
    }

    override fun onRenderedFirstFrame() { //no-op
    }

    override fun onSubtitlesTracksInfoChanged(tracks: List<SubtitleTrack>?) { //no-op
    }

    /**
     * Null metadata still reaches pushLiveState, which returns early; only non-null metadata is
     * checked for polls and questions.
     */
    override fun onMetaData(metadata: Map<String, Any?>?) {
        Logger.debug("metadata: $metadata")

        pushLiveState(metadata)
        if (metadata != null) {
            pushPoll(metadata)
            pushQna(metadata)
        }
    }

    private fun pushLiveState(metadata: Map<String, Any?>?) {
        // A missing or non-Boolean is_live leaves the live state unchanged.
        val isLive = metadata?.get("is_live") as? Boolean ?: return
        view?.setLive(isLive)
    }

    private fun pushPoll(metadata: Map<String, Any?>) {
        if (pollsEnabled) return
        val data = metadata["poll"] as? Map<*, *>

        // The metadata poll map is wrapped under pollExecution, so it is read as the execution of
        // a Poll.
        val poll = mapper.convertValue(mapOf(Pair("pollExecution", data)), PollRef())
        val pollExecution = poll.pollExecution

        // A poll stays visible while voting is open or results are shown. For example,
        // votingClosed true with showResults false takes the else branch and clears it.
        if (pollExecution != null && (!pollExecution.votingClosed || pollExecution.showResults)) {
            // getAndSet stores the new execution and returns the previous one in one step, for the
            // comparisons below.
            val previousExecution = currentExecution.getAndSet(pollExecution)

            when (pollExecution.type) {
                Type.MULTIPLE_CHOICE -> {
                    // Shown as new when the execution id changed, or when the same execution has
                    // just switched results on.
                    val show = previousExecution?.id != pollExecution.id ||
                        !previousExecution!!.showResults && pollExecution.showResults
                    view?.showPoll(poll, show)
                }
                Type.WORD_CLOUD -> {
                    // The word-cloud subscription opens only when the execution id changes, so
                    // repeated metadata does not subscribe again.
                    if (previousExecution?.id != pollExecution.id) {
                        loadWordCloud(pollExecution.id!!)
                    }

                    val show =
                        previousExecution?.id != pollExecution.id ||
                            !previousExecution!!.showResults && pollExecution.showResults
                    // The same execution without shown results is only shown again while the stream is published
                    val hideSpecialWord = !poll.pollExecution!!.showResults &&
                        previousExecution?.id == pollExecution.id &&
                        view?.liveState() !== LiveStream.State.PUBLISHED

                    if (!hideSpecialWord) view?.showPoll(poll, show)
                }
                else -> {}
            }
        } else {
            // Clears the tracked execution, removes the poll from the view and stops word-cloud
            // results, so a later execution counts as new.
            currentExecution.set(null)
            view?.showPoll(null, false)
            signalClient.unsubscribe(wordCloudSub)
        }
    }

    private fun pushQna(metadata: Map<String, Any?>) {
        // Any failure to convert qna yields null, which is handled the same as no question at all.
        val qna = metadata["qna"]?.let { runCatching { mapper.convertValue(it, QuestionRef()) }.getOrNull() }
        // No readable question: clear the shown one
        if (qna == null) {
            view?.showQuestion(null, false)
        } else {
            // The last question is stored even when it repeats, so only a change of id marks a
            // question as new.
            val previousQuestion = currentQuestion.getAndSet(qna)
            val repeatedQuestion = (previousQuestion?.id == qna.id)
            // Only a question with a new id is flagged as new
            view?.showQuestion(qna, !repeatedQuestion)
        }
    }

    /**
     * These TypeReference subclasses carry the full generic target types that the mapper's
     * convertValue calls need.
     */
    private class QuestionListRef : TypeReference<List<Question?>?>()

    private class PollRef : TypeReference<Poll>()

    private class CustomPollRef : TypeReference<Poll?>()

    private class PollExecutionRef : TypeReference<Poll?>()

    private class WordCloudPollRef : TypeReference<Poll>()

    private class InteractionRef : TypeReference<Interaction?>()

    private class QuestionRef : TypeReference<Question?>()

    /**
     * A Runnable that passes its target, code and payload to Dispatcher.dispatch when it runs; the
     * fields are public, mutable JVM fields.
     */
    class PendingCall(
        @JvmField var target: Dispatcher.Target,
        @JvmField var code: Int,
        @JvmField var payload: Any?
    ) : Runnable {
        override fun run() {
            Dispatcher.dispatch(target, code, payload)
        }
    }
}
