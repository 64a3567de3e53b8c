package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhj;

public final class ConfigProto extends zzec implements zzfm {
    static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    private String format = "";
    zzdb payload = zzdb.zzb;
    private int maxResults = 10;
    private float threshold = 0.5F;
    private float minDelta = 0.05F;
    private zzeh sizeEstimator = zzL();
    private int minSize = 1;
    private int width = 320;
    private int depth = 4;
    private int scale = 2;
    int bitField;
    TimeSourceProto timeSource;
    private zzhj options;

    static {
        zzec.zzS(ConfigProto.class, DEFAULT_INSTANCE);
    }

    private ConfigProto() {}

    public static ConfigProtoBuilder newBuilder() {
        return (ConfigProtoBuilder) DEFAULT_INSTANCE.zzF();
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigProtoBuilder((byte) 0);
                }
                return new ConfigProto();
            }
            Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
            return zzR(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
