package o

/** Told by [ServerErrorInterceptor] when the server answers with a 5xx status. */
fun interface ServerErrorListener {
    fun onServerError()
}
