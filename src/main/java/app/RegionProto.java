/*
 * Holds a region as float x and y and int width and height in a zzec message, with a
 * DEFAULT_INSTANCE registered through zzS at class load. Four static access methods each write one
 * field on a given message, and zzg returns by method number a new message, a new
 * RegionProtoBuilder, the default instance, or zzR built from the four field names in declaration
 * order.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * The message that RegionProtoBuilder builds: a region's corner and size.
 */
public final class RegionProto extends zzec implements zzfm {
    static final RegionProto DEFAULT_INSTANCE = new RegionProto();
    float x;
    float y;
    int width;
    int height;

    static {
        zzS(RegionProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so new instances come only from the default instance and from case 4.
     */
    private RegionProto() {
    }

    static void access$5100(RegionProto message, float value) {
        message.x = value;
    }

    static void access$5200(RegionProto message, float value) {
        message.y = value;
    }

    static void access$5300(RegionProto message, int value) {
        message.width = value;
    }

    static void access$5500(RegionProto message, int value) {
        message.height = value;
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"x", "y", "width", "height"});
            case 4:
                return new RegionProto();
            case 5:
                return new RegionProtoBuilder((byte) 0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
