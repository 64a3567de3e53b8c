package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

final class EnumVerifier implements zzeg
{
    static final zzeg INSTANCE = new EnumVerifier();
    
    private EnumVerifier() {}
    
    @Override
    public final boolean zza(final int n) {
        return EnumUtils.validate(n) != 0;
    }
}
