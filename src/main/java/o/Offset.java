package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class Offset extends zzec implements zzfm
{
    static final Offset DEFAULT_INSTANCE;
    private int presenceBits;
    public double offsetX;
    public double offsetY;
    private byte memoizedIsInitialized;
    
    private Offset() {
        this.memoizedIsInitialized = 2;
    }
    
    static {
        DEFAULT_INSTANCE = new Offset();
        zzS(Offset.class, Offset.DEFAULT_INSTANCE);
    }
    
    @Override
    public final Object zzg(final int n, final Object o, final Object o2) {
        switch (n - 1) {
            default: {
                byte memoizedIsInitialized;
                if (o == null) {
                    memoizedIsInitialized = 0;
                }
                else {
                    memoizedIsInitialized = 1;
                }
                this.memoizedIsInitialized = memoizedIsInitialized;
                return null;
            }
            case 5: {
                return Offset.DEFAULT_INSTANCE;
            }
            case 4: {
                return new OffsetBuilder((byte)0);
            }
            case 3: {
                return new Offset();
            }
            case 2: {
                return zzR(Offset.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
        }
    }
    
    public static Offset getDefaultInstance() {
        return Offset.DEFAULT_INSTANCE;
    }
}
