/*
 * Card rendering helper that keeps corner radius, max elevation and the compat-padding and
 * corner-overlap flags in a RoundedBackgroundDrawable installed as the card's background. The
 * shadow comes from the view's own elevation with outline clipping. Every getter and setter
 * reaches that drawable through getState, so initialize must run first. A change to max elevation
 * or to either flag updates the drawable's bounds, redraws it and then recomputes the card's
 * padding.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.View;

public class DefaultCardDelegate implements CardOperations
{
    @Override
    public void initialize(final CardDelegate cardDelegate, final Context context, final ColorStateList backgroundColor, final float radius, final float elevation, final float maxElevation) {
        // The background is installed first because setMaxElevation reads it back through
        // getState.
        cardDelegate.setBackground(new RoundedBackgroundDrawable(backgroundColor, radius));
        final View view = cardDelegate.getView();
        view.setClipToOutline(true);
        view.setElevation(elevation);
        this.setMaxElevation(cardDelegate, maxElevation);
    }
    
    @Override
    public void setRadius(final CardDelegate cardDelegate, final float radius) {
        final RoundedBackgroundDrawable state = this.getState(cardDelegate);
        // This is an exact float compare, so an equal radius skips the bounds update and the
        // redraw.
        if (radius != state.radius) {
            state.radius = radius;
            state.updateBounds((Rect)null);
            state.invalidateSelf();
        }
    }
    
    @Override
    public void setMaxElevation(final CardDelegate cardDelegate, final float maxElevation) {
        final RoundedBackgroundDrawable state = this.getState(cardDelegate);
        final boolean useCompatPadding = cardDelegate.getUseCompatPadding();
        final boolean preventCornerOverlap = cardDelegate.getPreventCornerOverlap();
        // Max elevation is stored in the drawable's padding field. The drawable is rebuilt only
        // when that value or a flag differs, but padding is recomputed on every call.
        if (maxElevation != state.padding || state.useCompatPadding != useCompatPadding || state.preventCornerOverlap != preventCornerOverlap) {
            state.padding = maxElevation;
            state.useCompatPadding = useCompatPadding;
            state.preventCornerOverlap = preventCornerOverlap;
            state.updateBounds((Rect)null);
            state.invalidateSelf();
        }
        this.updatePadding(cardDelegate);
    }
    
    @Override
    public float getMaxElevation(final CardDelegate cardDelegate) {
        return this.getState(cardDelegate).padding;
    }
    
    @Override
    public float getMinWidth(final CardDelegate cardDelegate) {
        // Two radii make room for both rounded corners; for example, radius 8 gives a minimum of
        // 16.
        return this.getRadius(cardDelegate) * 2.0f;
    }
    
    @Override
    public float getMinHeight(final CardDelegate cardDelegate) {
        return this.getRadius(cardDelegate) * 2.0f;
    }
    
    @Override
    public float getRadius(final CardDelegate cardDelegate) {
        return this.getState(cardDelegate).radius;
    }
    
    @Override
    public void setElevation(final CardDelegate cardDelegate, final float elevation) {
        cardDelegate.getView().setElevation(elevation);
    }
    
    @Override
    public float getElevation(final CardDelegate cardDelegate) {
        return cardDelegate.getView().getElevation();
    }
    
    @Override
    public void updatePadding(final CardDelegate cardDelegate) {
        // Without compat padding, the card content gets zero padding on every side.
        if (!cardDelegate.getUseCompatPadding()) {
            cardDelegate.setPadding(0, 0, 0, 0);
            return;
        }
        final float maxElevation = this.getMaxElevation(cardDelegate);
        final float radius = this.getRadius(cardDelegate);
        // Fractional shadow insets round up, so the padding never falls short of the calculated
        // amount; for example, 4.2 becomes 5.
        final int horizontalPadding = (int)Math.ceil(ShadowPaddingCalculator.calculateHorizontalPadding(maxElevation, radius, cardDelegate.getPreventCornerOverlap()));
        final int verticalPadding = (int)Math.ceil(ShadowPaddingCalculator.calculateVerticalPadding(maxElevation, radius, cardDelegate.getPreventCornerOverlap()));
        cardDelegate.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
    
    @Override
    public void onCompatPaddingChanged(final CardDelegate cardDelegate) {
        // Reapplying the current value makes setMaxElevation pick up the new flag and recompute
        // the padding.
        this.setMaxElevation(cardDelegate, this.getMaxElevation(cardDelegate));
    }
    
    @Override
    public void prepare() {
    }
    
    @Override
    public void onPreventCornerOverlapChanged(final CardDelegate cardDelegate) {
        // This re-sync works the same way, here for the new overlap flag.
        this.setMaxElevation(cardDelegate, this.getMaxElevation(cardDelegate));
    }
    
    @Override
    public void setBackgroundColor(final CardDelegate cardDelegate, final ColorStateList backgroundColor) {
        final RoundedBackgroundDrawable state = this.getState(cardDelegate);
        state.setBackgroundColor(backgroundColor);
        state.invalidateSelf();
    }
    
    @Override
    public ColorStateList getBackgroundColor(final CardDelegate cardDelegate) {
        return this.getState(cardDelegate).backgroundColor;
    }
    
    /**
     * The background is cast, which throws ClassCastException if it is not a
     * RoundedBackgroundDrawable, for example before initialize has run.
     */
    private RoundedBackgroundDrawable getState(final CardDelegate cardDelegate) {
        return (RoundedBackgroundDrawable)cardDelegate.getBackground();
    }
}
