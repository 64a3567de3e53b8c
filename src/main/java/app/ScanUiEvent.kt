package app

/**
 * What the scanner screen tells its [ScannerViewModel]: a code was read, the result sheet was
 * dismissed, expanded or collapsed, or a tab was picked.
 */
sealed interface ScanUiEvent

data class ScanDataEvent(val data: String) : ScanUiEvent

object DismissEvent : ScanUiEvent

object ExpandEvent : ScanUiEvent

object CollapseEvent : ScanUiEvent

data class TabSelectedEvent(val index: Int) : ScanUiEvent
