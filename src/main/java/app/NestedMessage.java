/*
 * A message type with no fields and a shared default instance, registered through zzS when the
 * class loads, with a zzg that answers by method code.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * The message that NestedMessageBuilder builds; it carries no fields of its own.
 */
public final class NestedMessage extends zzec implements zzfm {
    /**
     * Left unset by its declaration; the static block assigns it before passing it to zzS.
     */
    static final NestedMessage DEFAULT_INSTANCE;

    private NestedMessage() {
    }

    static {
        DEFAULT_INSTANCE = new NestedMessage();
        zzS(NestedMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object zzg(final int n, final Object o, final Object o2) {
        // Unlike FirstStateMessage, code 5 yields a new NestedMessageBuilder; code 4 gives a new
        // instance, code 6 the shared one, and any unlisted code null.
        switch (n) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new NestedMessage();
            case 5:
                return new NestedMessageBuilder((byte) 0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
