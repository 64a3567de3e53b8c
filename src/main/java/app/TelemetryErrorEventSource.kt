/*
 * A second shared ViewUpdateThresholdBase instance, separate from ResourceEventSource.
 */
package app

object TelemetryErrorEventSource : ViewUpdateThresholdBase()
