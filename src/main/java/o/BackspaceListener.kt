package o

/** Told when the backspace key is pressed in a [BackspaceDetectingEditText]. */
fun interface BackspaceListener {
    fun onBackspace()
}
