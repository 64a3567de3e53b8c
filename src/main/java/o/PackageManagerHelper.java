package o;

import android.content.ComponentName;
import android.content.Context;

public final class PackageManagerHelper
{
    static {
        Logger.init("PackageManagerHelper");
    }
    
    public static void setComponentEnabled(final Context context, final Class<?> clazz, final boolean b) {
        try {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, clazz.getName()), b ? 1 : 2, 1);
            Logger.log();
            clazz.getName();
        }
        catch (Exception ex) {
            Logger.log();
            clazz.getName();
            (new Throwable[1])[0] = ex;
        }
    }
}
