package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.Poll
import com.prirero.android.ui.livestream.model.Question

/** What LiveStreamPollPresenter updates: the live stream screen's polls, questions and state. */
interface PollView {
    /** Reads the stream again after delay ms. */
    fun delayRefresh(delay: Long)
    /** Reads the running poll again after delay ms (its signals came back). */
    fun delayPollRetry(delay: Long)
    /** The running poll (none: no poll); show tells whether it is new to the user. */
    fun showPoll(poll: Poll?, show: Boolean)
    /** The poll executions whose results were hidden. */
    fun hideExecutions(ids: List<*>)
    /** The highlighted question (none: no question); isNew for another question than before. */
    fun showQuestion(question: Question?, isNew: Boolean)
    fun showQuestions(questions: List<Question?>)
    fun showInteraction(interaction: Interaction?)
    fun setLive(isLive: Boolean)
    fun pollsEnabled(): Boolean
    fun liveState(): LiveStream.State?
}

/** The presenter of a live stream's polls and signals (LiveStreamPollPresenter). */
interface PollingController {
    fun bind(view: PollView, streamId: String)
    fun unbind()
    fun setPollsEnabled(enabled: Boolean)
    fun loadWordCloud(id: String)
}
