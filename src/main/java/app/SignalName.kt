package app

/** Created once by AppDependencies; its callers use no member yet. */
class SignalName
