/*
 * Models the live-stream screen as a sealed set of states: a data-less WhoReceivesTheNotification
 * marker, a StreamLess page and a Studio page. Only Studio carries the stream URL, playback and
 * timing fields and cookies. Both data variants carry the same optional panel states and loading
 * flags.
 */
package app

import com.prirero.android.domain.model.livestream.LiveStream
import o.PollUiState
import o.QnaUiState
import o.TranslationUiState
import com.prirero.android.models.navdoc.WebViewNavDoc

/**
 * State of the LiveStream UI.
 */
internal sealed interface LiveStreamUiState {

  object WhoReceivesTheNotification : LiveStreamUiState

  /**
   * Unlike Studio, this state has no URL, stream state or cookies.
   */
  data class StreamLess(
          val id: String,
          val claps: Boolean,
          val navDoc: WebViewNavDoc?,
          val qnaUiState: QnaUiState?,
          val interactionsUiState: InteractionUiState?,
          val pollUiState: PollUiState?,
          val translationUiState: TranslationUiState?,
          val shouldShowUserInitials: Boolean,
          val hasLoadedInitialState: Boolean
  ) : LiveStreamUiState

  data class Studio(
          val id: String,
          val url: String,
          val isPlayable: Boolean,
          val claps: Boolean,
          val navDoc: WebViewNavDoc?,
          val streamState: LiveStream.State,
          val preOrPostLive: Boolean,
          val startTime: Long,
          val qnaUiState: QnaUiState?,
          val interactionsUiState: InteractionUiState?,
          val pollUiState: PollUiState?,
          val translationUiState: TranslationUiState?,
          val cookies: Map<String, String>?,
          val shouldShowUserInitials: Boolean,
          val hasLoadedInitialState: Boolean,
          val isThirdParty: Boolean
  ) : LiveStreamUiState {
    /**
     * This is computed once at construction. It is true if any of the five optional states is
     * non-null: for example, only pollUiState being set gives true, and all five null gives false.
     */
    val hasAnyUiState =
            navDoc != null || qnaUiState != null || interactionsUiState != null || pollUiState != null || translationUiState != null
  }
}
