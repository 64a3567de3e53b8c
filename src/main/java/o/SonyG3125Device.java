/*
 * Reports whether the brand is Sony and the model is G3125, both ignoring case.
 */
package o;

import androidx.camera.core.impl.Quirk;

import android.os.Build;

public class SonyG3125Device implements Quirk {
    public static boolean isSonyG3125() {
        return "Sony".equalsIgnoreCase(Build.BRAND) && "G3125".equalsIgnoreCase(Build.MODEL);
    }
}
