/*
 * Measures to the largest box that fits the spec sizes while keeping the drawable's
 * width-to-height ratio. Only the size part of each spec is read, never its mode. The drawable's
 * intrinsic sizes are passed through MeasureSpec.getSize before the ratios are formed.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that scales itself to fit the bounds while keeping the drawable's aspect ratio.
 */
public class AspectRatioImageView extends ImageView {

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

            int desiredWidth = MeasureSpec.getSize(d.getIntrinsicWidth());
            int desiredHeight = MeasureSpec.getSize(d.getIntrinsicHeight());

            double viewAspectRatio = (double)maxWidth/maxHeight;
            double drawableAspectRatio = (double)desiredWidth/desiredHeight;

            double measureWidth;
            double measuredHeight;

            // A drawable narrower than the box makes height the limit: a 400x200 box (2.0) with a
            // 100x100 drawable (1.0) gives height 200 and width 100*(200/100)=200. Otherwise width
            // limits and height scales by maxWidth/desiredWidth.
            if (drawableAspectRatio < viewAspectRatio) {
                measureWidth = (double) desiredWidth * ((float)maxHeight/desiredHeight);
                measuredHeight = maxHeight;
            }
            else {
                measureWidth = maxWidth;
                measuredHeight = (double) desiredHeight * ((float)maxWidth/desiredWidth);
            }

            // Both sides are rounded to the nearest pixel.
            setMeasuredDimension((int) Math.round(measureWidth), (int) Math.round(measuredHeight));
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
