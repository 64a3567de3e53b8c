package app

/** Holds the app-wide signal state that AppDependencies exposes as signalHolder. */
interface SignalHolder
