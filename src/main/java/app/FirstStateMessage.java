/*
 * A message type with no fields and one shared default instance, which the static block hands to
 * zzS together with the class as soon as the class loads.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * The first state of StatePairMessage; it carries no fields of its own.
 */
public final class FirstStateMessage extends zzec implements zzfm {
    /**
     * Initialised before the static block runs, so zzS never receives null here.
     */
    static final FirstStateMessage DEFAULT_INSTANCE = new FirstStateMessage();

    static {
        zzS(FirstStateMessage.class, DEFAULT_INSTANCE);
    }

    private FirstStateMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Code 4 makes a new empty instance, code 6 returns the shared one, and codes not listed,
        // including 5, give null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new FirstStateMessage();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
