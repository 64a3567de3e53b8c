// Stand-in for the base of o/DefaultViewUpdateThreshold.kt (library type, not served): keeps the
// threshold.
package o

abstract class ViewUpdateThresholdBase(val threshold: Int)
