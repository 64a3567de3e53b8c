package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzei;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class TelemetryEvent extends zzec implements zzfm {
    static final TelemetryEvent DEFAULT_INSTANCE = new TelemetryEvent();
    public int zze;
    public int zzf;
    public int zzi;
    public SessionInfo zzj;
    public DeviceInfo zzk;
    public zzci zzl;
    public AppInfo zzm;
    public OsInfo zzn;
    public ScreenInfo zzo;
    public BatteryInfo zzp;
    public StorageInfo zzq;
    public EventTimestamp zzr;
    private ExtraFields zzs;
    private double zzy;
    private byte memoizedIsInitialized = 2;
    public zzdb zzg = zzdb.zzb;
    public String zzh = "";
    public zzek zzt = zzO();
    private zzei zzu = zzN();
    private String zzv = "";
    private zzek zzw = zzO();
    private boolean zzx = true;
    private zzdb zzz = zzdb.zzb;

    static {
        zzec.zzS(TelemetryEvent.class, DEFAULT_INSTANCE);
    }

    private TelemetryEvent() {
    }

    // Replaces an element of zzt, copying the list first if it is immutable.
    static void setItem(TelemetryEvent event, int index, TelemetryItem item) {
        zzek items = event.zzt;
        if (!items.zzc()) {
            event.zzt = zzec.zzP(items);
        }
        event.zzt.set(index, item);
    }

    @Override
    public final Object zzg(int operation, Object input, Object extra) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", EventStatus.VERIFIER, "", "", "", ItemType.VERIFIER, "", "", "", "", "", "", "", TelemetryItem.class, "", "", TelemetryItem.class, "", "", "", "", "", "", "", ""});
            case 3:
                return new TelemetryEvent();
            case 4:
                return new TelemetryEventBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = input == null ? (byte) 0 : 1;
                return null;
        }
    }
}
