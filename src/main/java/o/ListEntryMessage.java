/*
 * A message type without fields of its own, on the bundled barcode library's base message classes.
 * Its one shared default instance is registered with the base class when the class loads.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * An entry of LabeledListMessage's list; it carries no fields of its own.
 */
public final class ListEntryMessage extends zzec implements zzfm {
    static final ListEntryMessage DEFAULT_INSTANCE = new ListEntryMessage();

    static {
        zzS(ListEntryMessage.class, DEFAULT_INSTANCE);
    }

    private ListEntryMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Answers the base class's requests by code: code 4 gives a new instance, code 6 the
        // shared default, and any code not listed gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ListEntryMessage();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
