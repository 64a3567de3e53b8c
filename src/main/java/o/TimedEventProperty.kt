package o

/** Property of a timed event: its duration in seconds, set when the event is sent. */
open class TimedEventProperty : EventProperty() {
    var duration: Long = 0
}
