package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class FlingVelocityList extends zzec implements zzfm {
    static final FlingVelocityList DEFAULT_INSTANCE = new FlingVelocityList();
    zzek zze;

    static {
        zzS(FlingVelocityList.class, DEFAULT_INSTANCE);
    }

    private FlingVelocityList() {
        this.zze = zzO();
    }

    // Copies the list first when it is immutable
    static void addVelocity(FlingVelocityList list, getMinFlingVelocity velocity) {
        zzek velocities = list.zze;
        if (!velocities.zzc()) {
            list.zze = zzec.zzP(velocities);
        }
        list.zze.add(velocity);
    }

    public static getOnFlingListener getDefaultInstance() {
        return (getOnFlingListener) ((zzec) DEFAULT_INSTANCE).zzF();
    }

    @Override
    public final Object zzg(int methodId, Object first, Object second) {
        int index = methodId - 1;
        if (index != 0) {
            if (index == 2) {
                Object[] objects = {"", getMinFlingVelocity.class};
                return zzR(DEFAULT_INSTANCE, "", objects);
            } else if (index == 3) {
                return new FlingVelocityList();
            } else {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new getOnFlingListener((byte) 0);
            }
        } else {
            return (byte) 1;
        }
    }
}
