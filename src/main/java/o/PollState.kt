package o

/** The poll panel's state as the live session's tabs read it: the poll's text (the tab shows a dot while there is one). */
data class PollState(val text: String? = null)
