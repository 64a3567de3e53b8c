package o;

import android.graphics.Typeface;

/**
 * Receives either the loaded typeface or an error code from a font load.
 */
public abstract class FontLoadCallback {

    /**
     * Called when the font has been loaded.
     */
    public abstract void onFontLoaded(Typeface typeface, boolean fromMemoryCache);

    /**
     * Called when loading the font fails.
     */
    public abstract void onFontLoadError(int errorCode);
}
