package o

/** Property of a usage event: how long the app was in the foreground. */
class UsageProperty : TimedEventProperty()
