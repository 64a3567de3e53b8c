/*
 * Declares callbacks that read the current LiveStream state and a selection flag that may be null.
 * The rest push questions, answers, polls, interactions, an enabled flag and read or hide actions
 * keyed by id.
 */
package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.Poll
import com.prirero.android.ui.livestream.model.Question

interface LiveStreamCallbacks {
    fun getState(): LiveStream.State
    fun isSelected(): Boolean?
    fun markRead(id: Long)
    fun onInteraction(flag: Boolean, id: Long, interaction: Interaction)
    fun setAnswers(answers: List<String>)
    fun setEnabled(enabled: Boolean)
    fun setQuestion(question: Question, selected: Boolean)
    fun setQuestions(selected: Boolean, id: Long, questions: List<Question>, flag: Boolean)
    fun updatePoll(poll: Poll, newPoll: Boolean)
    fun hide(id: Long)
}
