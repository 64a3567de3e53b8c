package common

/** A progress view that Themer colours: its track (background) and its progress. */
interface ProgressTarget {
    fun setBackgroundColor(color: Int)
    fun setProgressColor(color: Int)
}
