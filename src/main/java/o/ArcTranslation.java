/*
 * Slides a tab indicator drawable from one tab's bounds to another's as offset runs from 0 to 1,
 * keeping its top and bottom. Each edge gets its own eased fraction: the edge on the side of
 * travel follows sin and the other follows 1 - cos of offset times a quarter turn, so the leading
 * edge moves ahead and the trailing edge catches up.
 */
package o;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

final class ArcTranslation extends IndicatorInterpolator {
    ArcTranslation() {
    }

    @Override
    final void updateIndicator(IndicatorHost host,
            View startTab,
            View endTab,
            float offset,
            Drawable indicator) {
        RectF startBounds = this.boundsOf(host, startTab);
        RectF endBounds = this.boundsOf(host, endTab);
        // Equal left edges count as moving left, which swaps which edge gets the sine curve.
        boolean movingRight;
        if (startBounds.left < endBounds.left) {
            movingRight = true;
        } else {
            movingRight = false;
        }

        float leftFraction;
        float rightFraction;
        if (movingRight) {
            // At offset 0 both fractions are 0, and at 1 both are 1; at 0.5 the sine edge has
            // covered about 0.71 of its distance and the cosine edge about 0.29.
            double angle = ((double) offset * 3.141592653589793D) / 2.0D;
            leftFraction = (float) (1.0D - Math.cos(angle));
            rightFraction = (float) Math.sin(angle);
        } else {
            double angle = ((double) offset * 3.141592653589793D) / 2.0D;
            leftFraction = (float) Math.sin(angle);
            rightFraction = (float) (1.0D - Math.cos(angle));
        }

        // Edges are cut to int before subtracting and the scaled delta is rounded: start left 100,
        // end left 300, fraction 0.29 gives 100 + round(58) = 158.
        indicator.setBounds(((int) startBounds.left
                        + Math.round(((float) ((int) endBounds.left - (int) startBounds.left) * leftFraction))),
                indicator.getBounds().top,
                ((int) startBounds.right + Math.round(((float) ((int) endBounds.right - (int) startBounds.right) * rightFraction))),
                indicator.getBounds().bottom);
    }
}
