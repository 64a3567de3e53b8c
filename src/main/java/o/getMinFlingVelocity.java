/*
 * Defines a field-less message type that registers its shared default instance with zzS when the
 * class loads. zzg answers the base class's numbered requests.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * An element of FlingVelocityList; it carries no fields of its own.
 */
public final class getMinFlingVelocity extends zzec implements zzfm {
    static final getMinFlingVelocity DEFAULT_INSTANCE = new getMinFlingVelocity();

    static {
        zzS(getMinFlingVelocity.class, DEFAULT_INSTANCE);
    }

    private getMinFlingVelocity() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Cases 1, 3, 4 and 6 return a byte, zzR's result over the default, a new instance and the
        // shared one; others give null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new getMinFlingVelocity();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
