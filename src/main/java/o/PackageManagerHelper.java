package o;

import androidx.work.Logger;
import android.content.ComponentName;
import android.content.Context;

public final class PackageManagerHelper
{
    static {
        Logger.tagWithPrefix("PackageManagerHelper");
    }
    
    public static void setComponentEnabled(final Context context, final Class<?> clazz, final boolean b) {
        try {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, clazz.getName()), b ? 1 : 2, 1);
            Logger.get();
            clazz.getName();
        }
        catch (Exception ex) {
            Logger.get();
            clazz.getName();
            (new Throwable[1])[0] = ex;
        }
    }
}
