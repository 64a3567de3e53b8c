// Stand-in for the schedule that o/ScheduleClickListener.java forwards clicks to (library type, not
// served): handleClick is the static entry the listener calls.
package o;

public abstract class Schedule {
    public abstract void onClick();

    public static void handleClick(Schedule schedule) {
        schedule.onClick();
    }
}
