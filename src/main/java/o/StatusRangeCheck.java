/*
 * Singleton check that accepts exactly the integers 0, 1 and 2 through the library interface's zza
 * method and rejects every other value.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

final class StatusRangeCheck implements zzeg {
    static final zzeg INSTANCE = new StatusRangeCheck();

    private StatusRangeCheck() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg
    public final boolean zza(int i) {
        switch (i) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }
}
