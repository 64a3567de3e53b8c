package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class ImageSizeBuilder extends zzdw implements zzfm
{
    private ImageSizeBuilder() {
        super(ImageSize.DEFAULT_INSTANCE);
    }

    public final ImageSizeBuilder setHeight(int height) {
        if (zzb) {
            zzo();
            zzb = false;
        }
        ImageSize imageSize = (ImageSize)zza;
        imageSize.presenceBits |= 0x2;
        imageSize.height = height;
        return this;
    }

    public final ImageSizeBuilder setWidth(int width) {
        if (zzb) {
            zzo();
            zzb = false;
        }
        ImageSize imageSize = (ImageSize)zza;
        imageSize.presenceBits |= 0x1;
        imageSize.width = width;
        return this;
    }

    ImageSizeBuilder(byte b) {
        super(ImageSize.DEFAULT_INSTANCE);
    }
}
