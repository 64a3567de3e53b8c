/*
 * Keeps one default instance, created and registered with zzS when the class loads. zzg hands out
 * that instance, a new ScalarMessage or a new ScalarHolder, depending on the request number.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * The message that ScalarHolder builds; it carries no fields of its own.
 */
public final class ScalarMessage extends zzec implements zzfm {
    static final ScalarMessage DEFAULT_INSTANCE;

    private ScalarMessage() {
    }

    static {
        DEFAULT_INSTANCE = new ScalarMessage();
        zzS(ScalarMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object zzg(final int n, final Object o, final Object o2) {
        // Number 2, and any number outside 1 to 6, falls to the default branch and returns null.
        switch (n) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ScalarMessage();
            case 5:
                return new ScalarHolder((byte) 0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
