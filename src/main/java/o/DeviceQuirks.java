package o;

import androidx.camera.core.impl.Quirk;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class DeviceQuirks implements Quirk {

    // Upper-case device models that need the workaround.
    private static final List<String> WORKAROUND_MODELS =
            Arrays.asList(
                    "",
                    ""
            );

    public static boolean needsWorkaround() {
        return Build.VERSION.SDK_INT <= 22 || WORKAROUND_MODELS.contains(Build.MODEL.toUpperCase());
    }
}
