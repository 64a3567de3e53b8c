package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class ParcelImpl extends zzec implements zzfm {
    static final ParcelImpl DEFAULT_INSTANCE;
    public int version;
    private int flags;
    private boolean initialized;
    private byte memoizedIsInitialized = 2;
    public String label = "";
    public String text = "";

    static {
        DEFAULT_INSTANCE = new ParcelImpl();
        zzec.zzS(ParcelImpl.class, DEFAULT_INSTANCE);
    }

    private ParcelImpl() {
    }

    public static ParcelImpl getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Message-lite dispatch: the code selects the memoized state, the message info,
    // a new instance, a builder or the default instance.
    @Override
    public final Object zzg(int method, Object arg, Object extra) {
        switch (method - 1) {
            case 0: {
                return Byte.valueOf(this.memoizedIsInitialized);
            }
            case 2: {
                Object[] objects = {"", "", "", ParcelImplVerifier.INSTANCE, "", ""};
                return zzR(ParcelImpl.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ParcelImpl();
            }
            case 4: {
                return new ParcelImplBuilder((byte) 0);
            }
            case 5: {
                return ParcelImpl.DEFAULT_INSTANCE;
            }
            default: {
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
