/*
 * One shared DEFAULT_INSTANCE is created and registered with zzS when the class loads. zzg then
 * answers by an int selector, returning a new instance, a new builder or that shared default.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * The time source message of ConfigProto; it carries no fields of its own.
 */
public final class TimeSourceProto extends zzec implements zzfm {
    static final TimeSourceProto DEFAULT_INSTANCE = new TimeSourceProto();

    static {
        zzS(TimeSourceProto.class, DEFAULT_INSTANCE);
    }

    private TimeSourceProto() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Selectors other than 1, 3, 4, 5 and 6 return null; 4 and 5 each give a fresh object on
        // every call, while 6 gives the shared one.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new TimeSourceProto();
            case 5:
                return new TimeSourceProtoBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
