/*
 * Passes each dialog button click to a static DialogHost method, ignoring which button was
 * pressed.
 */
package app;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        DialogHost.access$5100(dialog);
    }
}
