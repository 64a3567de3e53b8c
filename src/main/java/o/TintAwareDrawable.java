/*
 * Declares a tint-aware drawable contract where tint lists are DiffCollector values, the single
 * tint value has generic type R, and modes are TintMode values.
 */
package o;

import android.graphics.drawable.Drawable;

public interface TintAwareDrawable<R> extends TintAwareBase {

    DiffCollector getTintList();

    void setDrawable(Drawable drawable);

    void setTintValue(R tintValue);

    void setTintMode(TintMode tintMode);

    void setWrappedDrawable(Drawable drawable);

    void setTintList(DiffCollector tint);

    void setupDrawable(Drawable drawable);

    void applyTintMode(TintMode tintMode);
}
