package o

/** What ends a push-token preference key after eid and pid; no suffix is known, so none. */
object KeySuffix {
    @JvmStatic
    fun current(): String = ""
}
