/*
 * Holds interaction figures; length and count may be null.
 */
package app

import com.prirero.android.ui.livestream.model.Participant

data class InteractionUiState(
  val length: Int?,
  val count: Int?,
  val participants: List<Participant>
)
