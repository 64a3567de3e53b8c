/*
 * Shows its drawable scaled to cover the whole display and centered on it, applying the image
 * matrix the first time a drawable is set or the frame changes. After that pass, alreadyRendered
 * stays true, so later frames and drawables keep the existing matrix until
 * setAlreadyRendered(false) allows one more pass.
 */
package o;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

public class ScreenFitImageView extends AppCompatImageView {
    private boolean alreadyRendered = false;

    public ScreenFitImageView(Context context) {
        this(context, null, 0);
    }

    public ScreenFitImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScreenFitImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        if (!this.alreadyRendered) {
            centerAndScaleImage();
        }
        return super.setFrame(left, top, right, bottom);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (!this.alreadyRendered) {
            centerAndScaleImage();
        }
    }

    public void setAlreadyRendered(boolean alreadyRendered) {
        this.alreadyRendered = alreadyRendered;
    }

    // Scales the drawable so that it covers the whole screen and centers it.
    private void centerAndScaleImage() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Matrix matrix = new Matrix();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Display defaultDisplay = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        // The larger of the two ratios is used so that both screen dimensions are covered: a
        // 1000x500 image on a 1080x1920 screen gives max(3.84, 1.08) = 3.84, so it becomes
        // 3840x1920 and its sides overflow the screen.
        float max = Math.max(((float) screenHeight) / intrinsicHeight, ((float) screenWidth) / intrinsicWidth);
        // Scaling about the origin keeps the image centered only after its center has been moved
        // there; the last translate then places that center at the screen's center.
        matrix.setTranslate((-intrinsicWidth) / 2.0f, (-intrinsicHeight) / 2.0f);
        matrix.postScale(max, max, 0.0f, 0.0f);
        matrix.postTranslate(screenWidth / 2.0f, screenHeight / 2.0f);
        setImageMatrix(matrix);
        this.alreadyRendered = true;
    }
}
