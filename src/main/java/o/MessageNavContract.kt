package o

/** The chat screens' contract: a conversation screen is its Display. */
interface MessageNavContract {
    interface Display
}
