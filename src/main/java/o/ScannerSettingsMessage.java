package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class ScannerSettingsMessage extends zzec implements zzfm {
    static final ScannerSettingsMessage DEFAULT_INSTANCE;
    private float bottomFraction;
    private float flingFraction;
    private int mode;
    private float midFraction;
    zzdb actionNameBytes;
    private String stateName;
    private float topFraction;
    int bitField0;
    zzdb stateNameBytes;
    private String actionName;

    public static ScannerSettingsBuilder newBuilder() {
        return (ScannerSettingsBuilder) DEFAULT_INSTANCE.zzF();
    }

    static void setStateNameBytes(ScannerSettingsMessage message, zzdb value) {
        message.bitField0 |= 2;
        message.stateNameBytes = value;
    }

    static void setActionNameBytes(ScannerSettingsMessage message, zzdb value) {
        message.bitField0 |= 8;
        message.actionNameBytes = value;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new ScannerSettingsMessage();
            case 4:
                return new ScannerSettingsBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private ScannerSettingsMessage() {
        this.stateName = "";
        this.stateNameBytes = zzdb.zzb;
        this.actionName = "";
        this.actionNameBytes = zzdb.zzb;
        this.topFraction = 0.25f;
        this.bottomFraction = 0.25f;
        this.midFraction = 0.5f;
        this.flingFraction = 0.85f;
        this.mode = 1;
    }

    static {
        ScannerSettingsMessage defaultInstance = new ScannerSettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        zzec.zzS(ScannerSettingsMessage.class, defaultInstance);
    }
}
