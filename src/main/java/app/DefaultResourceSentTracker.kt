package app

/** The [ResourceSentTracker] that AppDependencies creates. */
class DefaultResourceSentTracker : ResourceSentTracker
