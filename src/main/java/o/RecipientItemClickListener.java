/*
 * Forwards a tap in an adapter view to the selector with the tapped item. That item must be a
 * Recipient, or the cast throws ClassCastException. The view and id are ignored.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

import com.prirero.android.models.Recipient;

public final class RecipientItemClickListener implements AdapterView.OnItemClickListener {
    private RecipientSelector selector;

    public RecipientItemClickListener(RecipientSelector recipientSelector) {
        this.selector = recipientSelector;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.selector.onRecipientSelected((Recipient) adapterView.getItemAtPosition(i));
    }
}
