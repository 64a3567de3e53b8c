/*
 * Declares one shared ViewUpdateThresholdBase instance that adds no members of its own.
 */
package app

object ResourceEventSource : ViewUpdateThresholdBase()
