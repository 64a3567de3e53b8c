/*
 * Keeps a CompoundButton's button drawable tinted. loadFromAttributes sets the drawable and tint
 * from XML attributes, while setTintList and setTintMode record values given in code and apply
 * them at once. applyTint tints a mutated wrapper of the current drawable and sets it back on the
 * button. onSetButtonDrawable alternates through skipNextApply, so if the button reports each
 * drawable change here, the change made by applyTint itself is skipped rather than tinted again.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

class ActivityResult {
    private final CompoundButton button;
    private ColorStateList tintList = null;
    private PorterDuff.Mode tintMode = null;
    /**
     * These flags record that a value was set at all, so a tint list or mode explicitly set to
     * null is still applied.
     */
    private boolean hasTintList = false;
    private boolean hasTintMode = false;
    private boolean skipNextApply;

    ActivityResult(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    void loadFromAttributes(AttributeSet attributeSet, int i) {
        Context context = this.button.getContext();
        ResultReceiver.StyledAttributes attributes = new ResultReceiver.StyledAttributes(context, context.obtainStyledAttributes(attributeSet, ResultReceiver.ItemReceiver.compoundButtonAttrs, i, 0));
        AndroidCompositionLocals_androidKt$obtainImageVectorCache$1.saveAttributeData(this.button, this.button.getContext(), ResultReceiver.ItemReceiver.compoundButtonAttrs, attributeSet, attributes.typedArray, i, 0);
        try {
            // Records whether the compat drawable attribute succeeded; the plain drawable
            // attribute is read only if it did not.
            boolean drawableSet = false;
            if (attributes.typedArray.hasValue(ResultReceiver.ItemReceiver.compoundButtonDrawableCompat)) {
                int resourceId = attributes.typedArray.getResourceId(ResultReceiver.ItemReceiver.compoundButtonDrawableCompat, 0);
                if (resourceId != 0) {
                    try {
                        this.button.setButtonDrawable(ResourceDrawables.getDrawable(this.button.getContext(), resourceId));
                        drawableSet = true;
                    } catch (Resources.NotFoundException e) {
                        // falls back to the plain button attribute below
                    }
                }
            }
            if (!drawableSet && attributes.typedArray.hasValue(ResultReceiver.ItemReceiver.compoundButtonDrawable)) {
                int resourceId = attributes.typedArray.getResourceId(ResultReceiver.ItemReceiver.compoundButtonDrawable, 0);
                if (resourceId != 0) {
                    this.button.setButtonDrawable(ResourceDrawables.getDrawable(this.button.getContext(), resourceId));
                }
            }
            if (attributes.typedArray.hasValue(ResultReceiver.ItemReceiver.compoundButtonTint)) {
                LocalSoftwareKeyboardController$LocalSoftwareKeyboardController$1.setButtonTintList(this.button, attributes.getColorStateList(2));
            }
            if (attributes.typedArray.hasValue(ResultReceiver.ItemReceiver.compoundButtonTintMode)) {
                LocalSoftwareKeyboardController$LocalSoftwareKeyboardController$1.setButtonTintMode(this.button, TintModes.parseTintMode(attributes.typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is released even if setting a drawable
            // throws.
            attributes.typedArray.recycle();
        }
    }

    void setTintList(ColorStateList colorStateList) {
        this.tintList = colorStateList;
        this.hasTintList = true;
        applyTint();
    }

    ColorStateList getTintList() {
        return this.tintList;
    }

    void setTintMode(PorterDuff.Mode mode) {
        this.tintMode = mode;
        this.hasTintMode = true;
        applyTint();
    }

    void onSetButtonDrawable() {
        // Example: the first call sets the flag and tints. The next call, possibly one triggered
        // by applyTint's own setButtonDrawable, clears the flag and returns.
        if (this.skipNextApply) {
            this.skipNextApply = false;
            return;
        }
        this.skipNextApply = true;
        applyTint();
    }

    void applyTint() {
        Drawable drawable = LocalSoftwareKeyboardController$LocalSoftwareKeyboardController$1.getButtonDrawable(this.button);
        // Does nothing when there is no drawable or when neither tint value has been set, so an
        // untinted drawable stays as it was loaded.
        if (drawable != null && (this.hasTintList || this.hasTintMode)) {
            // mutate gives the drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            drawable = LayoutNode$Companion$Constructor$1.wrap(drawable).mutate();
            if (this.hasTintList) {
                LayoutNode$Companion$Constructor$1.setTintList(drawable, this.tintList);
            }
            if (this.hasTintMode) {
                LayoutNode$Companion$Constructor$1.setTintMode(drawable, this.tintMode);
            }
            // Copies the button's current drawable state so that a stateful tint list shows the
            // right color, such as the checked one, straight away.
            if (drawable.isStateful()) {
                drawable.setState(this.button.getDrawableState());
            }
            this.button.setButtonDrawable(drawable);
        }
    }

    int getCompoundPaddingLeft(int i) {
        // Below API 17, the button drawable's width is added to the left padding: padding 10 with
        // a drawable 32 wide gives 42. From API 17 on, or when there is no drawable, i is returned
        // unchanged.
        if (Build.VERSION.SDK_INT < 17) {
            Drawable drawable = LocalSoftwareKeyboardController$LocalSoftwareKeyboardController$1.getButtonDrawable(this.button);
            if (drawable != null) {
                return i + drawable.getIntrinsicWidth();
            }
        }
        return i;
    }
}
