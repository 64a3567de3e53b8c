package app

/** A running task that can be stopped; Handle identifies one run. */
class StopTask {
    class Handle
}
