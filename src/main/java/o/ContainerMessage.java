/*
 * Holds a primary and a secondary message: the static block registers DEFAULT_INSTANCE through
 * zzS, Builder fills the two fields through the access$ setters, and zzg answers the base class's
 * numbered requests.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * The message that o.Builder builds: a primary and a secondary message.
 */
public final class ContainerMessage extends zzec implements zzfm {
    static final ContainerMessage DEFAULT_INSTANCE = new ContainerMessage();
    PrimaryMessage primary;
    SecondaryMessage secondary;

    static {
        zzS(ContainerMessage.class, DEFAULT_INSTANCE);
    }

    private ContainerMessage() {
    }

    /**
     * The setters assign the value as given, null included, with no check.
     */
    static void access$5100(ContainerMessage message, PrimaryMessage value) {
        message.primary = value;
    }

    static void access$5200(ContainerMessage message, SecondaryMessage value) {
        message.secondary = value;
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Any number not listed, 2 among them, gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The field names are listed in the order the fields are declared: primary, then
                // secondary.
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"primary", "secondary"});
            case 4:
                return new ContainerMessage();
            case 5:
                return new Builder((byte) 0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
