package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class LabeledListMessage extends zzec implements zzfm {
    static final LabeledListMessage defaultInstance = new LabeledListMessage();
    // the message fields are resolved reflectively by name from the message info
    private int zze;
    private String zzf = "";
    private zzek zzg = zzO();

    private LabeledListMessage() {
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", ListEntryMessage.class};
            return zzR(defaultInstance, "", objArr);
        } else if (i2 == 3) {
            return new LabeledListMessage();
        } else {
            if (i2 == 4) {
                return new LabeledListMessageBuilder((byte) 0);
            }
            if (i2 != 5) {
                return null;
            }
            return defaultInstance;
        }
    }

    static {
        zzec.zzS(LabeledListMessage.class, defaultInstance);
    }
}
