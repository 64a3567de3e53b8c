/*
 * A shared, stateless zzeg check.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

final class KnownValueVerifier implements zzeg {
    static final zzeg INSTANCE = new KnownValueVerifier();

    private KnownValueVerifier() {
    }

    @Override
    public final boolean zza(int i) {
        // Maps 0 to 1, 1 to 2, 2 to 3 and anything else to 0, so the method returns true only for
        // 0, 1 and 2.
        int i2 = 2;
        if (i != 0) {
            if (i != 1) {
                i2 = i != 2 ? 0 : 3;
            }
        } else {
            i2 = 1;
        }
        return i2 != 0;
    }
}
