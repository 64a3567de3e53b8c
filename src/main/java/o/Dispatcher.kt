package o

/** Hands a message (a code and its payload) to its target (LiveStreamPollPresenter.PendingCall runs one later). */
object Dispatcher {
    fun interface Target {
        fun handle(code: Int, payload: Any?)
    }

    fun dispatch(target: Target, code: Int, payload: Any?) = target.handle(code, payload)
}
