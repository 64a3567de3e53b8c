package o;

import android.content.Context;

/** The app's localized strings by resource id, formatted with their arguments. */
public interface LocalizedStringProvider {
    String getLocalizedString(Context context, int resId, Object... formatArgs);

    String getLocalizedQuantityString(Context context, int resId, int quantity, Object... formatArgs);

    String getLocalizedString(Context context, int resId);
}
