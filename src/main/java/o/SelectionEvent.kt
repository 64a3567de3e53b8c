/*
 * Sealed selection events for an item or home, each carrying a runActions flag.
 */
package o

sealed class SelectionEvent(open val runActions: Boolean) {
  data class ItemSelectionEvent(override val runActions: Boolean, val title: String) : SelectionEvent(runActions)
  data class HomeSelectionEvent(override val runActions: Boolean) : SelectionEvent(runActions)
}
