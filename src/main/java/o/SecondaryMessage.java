/*
 * Holds one shared default instance, set in its field initializer and registered with zzS in the
 * static block. zzg returns that instance, a new SecondaryMessage or a new
 * SecondaryMessageBuilder, by request number.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * The secondary message of ContainerMessage; it carries no fields of its own.
 */
public final class SecondaryMessage extends zzec implements zzfm {
    /**
     * Java runs static initializers in textual order, so this is set before the block below
     * registers it.
     */
    static final SecondaryMessage DEFAULT_INSTANCE = new SecondaryMessage();

    static {
        zzS(SecondaryMessage.class, DEFAULT_INSTANCE);
    }

    private SecondaryMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new SecondaryMessage();
            case 5:
                return new SecondaryMessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
