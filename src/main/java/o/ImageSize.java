package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class ImageSize extends zzec implements zzfm
{
    static final ImageSize DEFAULT_INSTANCE;
    int presenceBits;
    public int width;
    public int height;
    private byte memoizedIsInitialized;
    
    private ImageSize() {
        this.memoizedIsInitialized = 2;
    }
    
    static {
        DEFAULT_INSTANCE = new ImageSize();
        zzS(ImageSize.class, ImageSize.DEFAULT_INSTANCE);
    }
    
    public static ImageSizeBuilder newBuilder() {
        return (ImageSizeBuilder)ImageSize.DEFAULT_INSTANCE.zzF();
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
                return ImageSize.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ImageSizeBuilder((byte)0);
            }
            case 3: {
                return new ImageSize();
            }
            case 2: {
                return zzR(ImageSize.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
        }
    }
}
