package o

/** Something the home feed shows once: new content has arrived, announced with its action label. */
data class SideEffect(val label: String)
