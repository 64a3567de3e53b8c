/*
 * Callback surface a card view gives its rendering helper: background drawable, padding, size, the
 * host view and two padding-related layout flags.
 */
package o;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface CardDelegate
{
    void setBackground(final Drawable p0);
    
    Drawable getBackground();
    
    void setPadding(final int p0, final int p1, final int p2, final int p3);
    
    View getView();
    
    boolean getUseCompatPadding();
    
    boolean getPreventCornerOverlap();
    
    void setSize(final int p0, final int p1);
}
