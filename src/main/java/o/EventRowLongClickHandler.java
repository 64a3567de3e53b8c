package o;

import android.view.View;

import com.prirero.android.eventlist.data.EventRowInfo;

/** Receives long presses on the event list's rows. */
public interface EventRowLongClickHandler {
    boolean onEventRowLongClick(EventRowInfo info, View view);
}
