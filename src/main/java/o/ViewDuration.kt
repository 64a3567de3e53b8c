/*
 * Defines the tab entries of a live session. Each entry keeps its state object and hands the base
 * class a translation key for its title, a drawable resource and a dot flag. As data classes,
 * their equality and hashing use only that state object, not the title, the icon or the dot.
 */
package o

import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.WebViewNavDoc
import app.InteractionUiState
import o.TranslationUiState as TranslationsUiState
import o.QnaUiState as QnaState

// Entries of a live session, each with a title key, an icon and an optional dot.
sealed class ViewDuration(
    val title: String,
    var icon: Int,
    val showDot: Boolean = false
) {
    /**
     * Session, Viewers and Translations keep the default showDot of false.
     */
    data class Session(val navDoc: WebViewNavDoc) : ViewDuration(
        "session_detail.title",
        R.drawable.live_session_details
    )

    /**
     * The dot is shown only when the poll's text is neither null nor empty.
     */
    data class Poll(val poll: PollState) : ViewDuration(
        "live-stream.polling.title",
        R.drawable.live_session_poll,
        !poll.text.isNullOrEmpty()
    )

    /**
     * The dot is shown whenever qna.question is not null.
     */
    data class QnA(val qna: QnaState) : ViewDuration(
        "qna.title",
        R.drawable.live_session_qna,
        qna.question != null
    )

    data class Viewers(val interactionUiState: InteractionUiState) : ViewDuration(
        "viewers.title",
        R.drawable.live_session_viewers
    )

    data class Translations(val translationsUiState: TranslationsUiState) : ViewDuration(
        "live-stream.translations_tab.tab_name",
        R.drawable.live_session_translations
    )
}
