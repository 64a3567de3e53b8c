package o

import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.Question

/** Hands signalled questions and interactions to the live stream's view; after a reconnect it reads them again. */
object LiveStreamUpdater {
    fun pushQuestions(view: PollView, questions: List<Question?>? = null, fromSignal: Boolean = false, reconnected: Boolean = false, delay: Long = 0) {
        if (questions != null && !reconnected) view.showQuestions(questions) else view.delayRefresh(delay)
    }

    fun pushInteraction(view: PollView, interaction: Interaction? = null, reconnected: Boolean = false, delay: Long = 0) {
        if (!reconnected) view.showInteraction(interaction) else view.delayRefresh(delay)
    }
}
