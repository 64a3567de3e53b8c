/*
 * Glow effect contract: reports whether it is active, and takes bounds and a drawable.
 */
package o;

import android.graphics.drawable.Drawable;

public interface GlowEffect {
    boolean isActive();

    void setBounds(int left, int top, int right, int bottom);

    void setDrawable(Drawable drawable);
}
