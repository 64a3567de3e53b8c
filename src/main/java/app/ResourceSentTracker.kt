package app

/** Named by AppDependencies; its default implementation is [DefaultResourceSentTracker]. */
interface ResourceSentTracker
