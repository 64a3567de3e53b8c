package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzen;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class RecordMessage extends zzec<RecordMessage, RecordMessageBuilder> implements zzfm {
    static final RecordMessage DEFAULT_INSTANCE;
    private int zze;
    private int zzg;
    public zzek zzf;
    private byte memoizedIsInitialized;
    private String zzh;
    private zzdb zzi;

    // message runtime callback, selected by method index
    @Override
    public final Object zzg(int methodIndex, Object argument, Object secondArgument) {
        int index = methodIndex - 1;
        if (index == 0) {
            return this.memoizedIsInitialized;
        }
        if (index == 2) {
            Object[] objArr = new Object[7];
            objArr[0] = "";
            objArr[1] = "";
            objArr[2] = RecordEntryMessage.class;
            objArr[3] = "";
            objArr[4] = RecordType.verifier;
            objArr[5] = "";
            objArr[6] = "";
            return zzR(DEFAULT_INSTANCE, "", objArr);
        } else if (index == 3) {
            return new RecordMessage();
        } else if (index == 4) {
            return new RecordMessageBuilder((byte) 0);
        } else if (index == 5) {
            return DEFAULT_INSTANCE;
        }
        this.memoizedIsInitialized = (byte) (argument == null ? 0 : 1);
        return null;
    }

    static {
        RecordMessage recordMessage = new RecordMessage();
        DEFAULT_INSTANCE = recordMessage;
        zzec.zzS(RecordMessage.class, recordMessage);
    }

    private RecordMessage() {
        this.memoizedIsInitialized = 2;
        this.zzf = zzO();
        this.zzh = "";
        this.zzi = zzdb.zzb;
    }

    public static RecordMessage parseFrom(byte[] bytes, zzdn extensionRegistry) throws zzen {
        return (RecordMessage) zzec.zzJ(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }
}
