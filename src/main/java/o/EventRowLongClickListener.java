package o;

import android.view.View;

import com.prirero.android.eventlist.data.EventRowInfo;

public final class EventRowLongClickListener implements View.OnLongClickListener
{
    private EventRowLongClickHandler handler;
    private EventRowInfo info;
    private int position;
    
    public EventRowLongClickListener(final EventRowLongClickHandler handler, final int position, final EventRowInfo info) {
        this.handler = handler;
        this.position = position;
        this.info = info;
    }
    
    @Override
    public final boolean onLongClick(final View view) {
        return this.handler.onEventRowLongClick(this.info, view);
    }
}
