/*
 * Click listener that passes each click to the static Schedule.handleClick, along with the
 * Schedule given at construction.
 */
package o;

import android.view.View;

public final class ScheduleClickListener implements View.OnClickListener {
    private final Schedule target;

    public ScheduleClickListener(Schedule schedule) {
        this.target = schedule;
    }

    @Override
    public final void onClick(View view) {
        Schedule.handleClick(this.target);
    }
}
