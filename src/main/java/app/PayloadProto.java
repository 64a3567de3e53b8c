/*
 * Holds two zzdb values, primary and secondary, in a zzec message whose single DEFAULT_INSTANCE is
 * registered through zzS when the class loads. The static access methods write the fields, and zzg
 * answers by method number with a new message, a new PayloadProtoBuilder, the default instance, or
 * the zzR result built from the two field names.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * The message that PayloadProtoBuilder builds: a primary and a secondary run of bytes.
 */
public final class PayloadProto extends zzec implements zzfm {
    static final PayloadProto DEFAULT_INSTANCE = new PayloadProto();
    zzdb primary;
    zzdb secondary;

    static {
        zzS(PayloadProto.class, DEFAULT_INSTANCE);
    }

    private PayloadProto() {
    }

    /**
     * Writes primary on the given message as passed, with no null check here.
     */
    static void access$5100(PayloadProto message, zzdb value) {
        message.primary = value;
    }

    static void access$5200(PayloadProto message, zzdb value) {
        message.secondary = value;
    }

    /**
     * Any number without a case, such as 2, returns null.
     */
    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"primary", "secondary"});
            case 4:
                return new PayloadProto();
            case 5:
                return new PayloadProtoBuilder((byte) 0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
