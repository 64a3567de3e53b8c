/*
 * Contract for wrapping an ActivityStateTracker and returning a tracker in its place.
 */
package app

public interface ActivityStateTrackerDecorator {
    public fun write(popExitAnim: ActivityStateTracker): ActivityStateTracker
}
