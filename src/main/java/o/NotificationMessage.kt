package o

/** A push that needs no more than to be processed where it arrives. */
abstract class NotificationMessage {
    abstract fun process()
}
