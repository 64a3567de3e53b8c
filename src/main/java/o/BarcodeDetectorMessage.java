package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcd;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class BarcodeDetectorMessage extends zzec implements zzfm {
    static final BarcodeDetectorMessage DEFAULT_INSTANCE;
    private int bitField;
    public zzcd detectorOptions;
    public String title = "";
    public String subtitle = "";
    private String description = "";
    public zzek firstList = zzO();
    public zzek secondList = zzO();
    public zzek thirdList = zzO();
    public zzek fourthList = zzO();
    private byte memoizedIsInitialized = 2;

    private BarcodeDetectorMessage() {
    }

    public static BarcodeDetectorMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 != 0) {
            boolean z = true;
            if (i2 == 2) {
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", zzci.class, "", BarcodeDetectorItem.class, "", "", zzcb.class, ""});
            } else if (i2 != 3) {
                if (i2 == 4) {
                    return new BarcodeDetectorMessageBuilder((byte) 0);
                }
                if (i2 != 5) {
                    if (obj == null) {
                        z = false;
                    }
                    this.memoizedIsInitialized = (byte) (z ? 1 : 0);
                    return null;
                }
                return DEFAULT_INSTANCE;
            } else {
                return new BarcodeDetectorMessage();
            }
        } else {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
    }

    static {
        BarcodeDetectorMessage barcodeDetectorMessage = new BarcodeDetectorMessage();
        DEFAULT_INSTANCE = barcodeDetectorMessage;
        zzec.zzS(BarcodeDetectorMessage.class, barcodeDetectorMessage);
    }
}
