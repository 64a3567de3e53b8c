package o

/**
 * Callback contract through which step reads report a total or an error.
 */
interface StepProvider {

    interface Callback {
        fun onValueReady(value: Int)
        fun onValueError(msg: String?)
    }
}
