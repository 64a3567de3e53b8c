/*
 * Image button that remembers the visibility it was last given, starting from the visibility it
 * has once constructed. setVisibility always updates the remembered value, while
 * setVisibilityAndRemember can change the visibility and leave the remembered value as it was.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityTrackingImageButton extends ImageButton
{
    // visibility last set through setVisibility, or through setVisibilityAndRemember when asked to remember it
    public int lastVisibility;
    
    public VisibilityTrackingImageButton(final Context context) {
        this(context, (AttributeSet)null);
    }
    
    public VisibilityTrackingImageButton(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }
    
    public VisibilityTrackingImageButton(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        // Starting from the current visibility means lastVisibility holds a valid value even
        // before any setter has been called.
        this.lastVisibility = this.getVisibility();
    }
    
    public final void setVisibilityAndRemember(final int visibility, final boolean remember) {
        // Calls super directly, because the override below would overwrite lastVisibility even
        // when remember is false.
        super.setVisibility(visibility);
        if (remember) {
            this.lastVisibility = visibility;
        }
    }
    
    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        this.lastVisibility = visibility;
    }
}
