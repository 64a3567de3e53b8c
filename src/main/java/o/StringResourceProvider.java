/*
 * Resolves localized strings and plural strings through the given Context. A null context is
 * rejected with IllegalArgumentException instead of being dereferenced.
 */
package o;

import android.content.Context;

public final class StringResourceProvider implements LocalizedStringProvider {

	@Override
	public String getLocalizedString(Context paramContext, int paramInt,
			Object... paramArrayOfObject) {
		if (paramContext == null) {
			throw new IllegalArgumentException(
					"getLocalizedString called with null context!");
		} else {
			// The arguments are applied using format rules for the context's current locale.
			return paramContext.getString(paramInt, paramArrayOfObject);
		}
	}

    @Override
    public String getLocalizedQuantityString(Context paramContext, int paramInt1, int paramInt2, Object... paramArrayOfObject) {
        if(paramContext == null) {
            throw new IllegalArgumentException("getLocalizedQuantityString called with null context!");
        }
        else
        {
            // paramInt2 picks the plural form by the locale's rules, and it is formatted into the
            // text only if it is also among the arguments.
            return paramContext.getResources().getQuantityString(paramInt1, paramInt2, paramArrayOfObject);
        }
    }

    @Override
    public String getLocalizedString(Context paramContext, int paramInt) {
        if(paramContext == null)
            throw new IllegalArgumentException("getLocalizedString called with null context!");
        else
            return paramContext.getString(paramInt);
    }
}
