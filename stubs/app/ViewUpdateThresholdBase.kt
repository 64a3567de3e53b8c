// Stand-in for the base of app/ResourceEventSource.kt and app/TelemetryErrorEventSource.kt (library type, not
// served; not o.ViewUpdateThresholdBase, which takes a threshold); they use none of its members.
package app

abstract class ViewUpdateThresholdBase
