package common

/** Logs this throwable as an error through [Logger]. */
fun Throwable.logError() = Logger.error(this)

/** Logs this text as an error through [Logger]. */
fun String.logError() = Logger.error(this)

/** Logs this throwable as an error through [Logger] (the name some callers use). */
fun Throwable.logException() = Logger.error(this)

/** Logs this throwable as an error through [Logger] (the name some callers use). */
fun Throwable.toMillis() = Logger.error(this)
