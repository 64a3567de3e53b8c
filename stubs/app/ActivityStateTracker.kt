// Stand-in for the activity-state tracker type (androidx.window's tracker, renamed) that
// app/ActivityStateTrackerDecorator.kt wraps; the served window library has no type of this shape.
package app

interface ActivityStateTracker
