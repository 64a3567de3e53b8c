// Stand-in for the base of o/DefaultViewUpdateThreshold.kt (library type, not served): takes the
// threshold.
package o

abstract class ViewUpdateThresholdBase(threshold: Int)
