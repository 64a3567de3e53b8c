/*
 * Posts a question through the live stream view model, rate-limiting it unless skipQuestionLimit
 * is set. The limit uses questionCount and lastQuestionTime kept on the view model: a blocked
 * attempt appends a QuestionLimitNotice to qnaItems, and an allowed one updates both fields and
 * then calls sendQuestion.
 */
package o

import com.prirero.android.ui.livestream.LiveStreamViewModel

class QuestionSendCoroutine(private val scale: LiveStreamViewModel, private val name: String, private val checked: Boolean) {
    suspend fun execute() {
        if (scale.skipQuestionLimit) {
            scale.postQuestion(name, checked)
        } else {
            // After two questions, further ones are blocked until a minute has passed since the last one.
            if (System.currentTimeMillis() - scale.lastQuestionTime >= 60000L) {
                // Resetting here means a stale count from a lapsed window never blocks the check
                // below.
                scale.questionCount = 0
            }
            val callSpamPrevention = scale.questionCount >= 2 &&
                    System.currentTimeMillis() - scale.lastQuestionTime < 60000L
            if (callSpamPrevention) {
                var messageString = scale.translations.translate("qna.input.qna_limit")
                // Remaining seconds use integer division, e.g. a last question 45500 ms ago gives
                // (60000 - 45500) / 1000 = 14.
                messageString = messageString.replace("{0}", ((60000L - (System.currentTimeMillis() - scale.lastQuestionTime)) / 1000L).toString())
                val message = scale.qnaItems.value + QuestionLimitNotice(messageString)
                scale.qnaItems.value = message
            } else {
                scale.questionCount++
                scale.lastQuestionTime = System.currentTimeMillis()
                scale.sendQuestion(name, checked, false)
            }
        }
    }
}
