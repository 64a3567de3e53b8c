package app

/** The signal holder AppDependencies starts with. */
object DefaultSignalHolder : SignalHolder
