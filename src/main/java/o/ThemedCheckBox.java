/*
 * Check box that wraps its context in a theme overlay, runs theme checks, and applies a button
 * tint from styled attribute index 0 when present. Index 1 turns on theme colors; if no tint is
 * set by attach time, a four-state ColorStateList is built once from three resolved colors, cached
 * and applied. Turning them off clears the button tint.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

public class ThemedCheckBox extends BaseCheckBox {
    /**
     * Fallback style passed to both the overlay wrap and obtainStyledAttributes, used when neither
     * the attribute set nor the style attribute supplies values.
     */
    private static final int DEFAULT_STYLE_RES;
    /**
     * Four state sets tried in order, where a negative entry means that state must be absent; row
     * order matches the color indices built in setUseMaterialThemeColors.
     */
    private static final int[][] STATES;
    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public ThemedCheckBox(Context context) {
        this(context, null);
    }

    public ThemedCheckBox(Context context, AttributeSet attributeset) {
        this(context, attributeset, 2130968750);
    }

    public ThemedCheckBox(Context context, AttributeSet attributeset, int i) {
        super(ThemeSupport.Overlay.wrap(context, attributeset, i, DEFAULT_STYLE_RES), attributeset, i);
        // Reads back the wrapped context so attribute lookups see the overlay theme rather than
        // the caller's context.
        context = getContext();
        int attrs[] = Styleables.CheckBox.attrs;
        int noIds[] = new int[0];
        // Static theme checks, invoked through a typed null reference
        ((ThemeSupport.Enforcement) (null)).checkTheme(context, attributeset, i, DEFAULT_STYLE_RES);
        ((ThemeSupport.Enforcement) (null)).checkAttributes(context, attributeset, attrs, i, DEFAULT_STYLE_RES, noIds);
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, attrs, i, DEFAULT_STYLE_RES);
        // Only an explicit value at index 0 sets the tint here; otherwise the tint stays as the
        // superclass left it.
        if (typedarray.hasValue(0))
            ButtonTints.setButtonTintList(this, ColorResources.getColorStateList(context, typedarray, 0));
        // Only stored here; the theme colors are applied later, in onAttachedToWindow.
        useMaterialThemeColors = typedarray.getBoolean(1, false);
        typedarray.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint already set, by attribute or by code, wins over the theme colors.
        if (useMaterialThemeColors && ButtonTints.getButtonTintList(this) == null)
            setUseMaterialThemeColors(true);
    }

    public void setUseMaterialThemeColors(boolean flag) {
        useMaterialThemeColors = flag;
        if (!flag) {
            ButtonTints.setButtonTintList(this, null);
            return;
        }
        // Built on first enable and then reused, so later calls do not resolve the theme colors
        // again.
        if (tintList == null) {
            int states[][] = STATES;
            int colors[] = new int[states.length];
            int checkedColor = ThemeColors.resolver.resolveColor(getContext(), 2130968816, getClass().getCanonicalName());
            int baseColor = ThemeColors.resolver.resolveColor(getContext(), 2130968833, getClass().getCanonicalName());
            int uncheckedColor = ThemeColors.resolver.resolveColor(getContext(), 2130968825, getClass().getCanonicalName());
            // Each color is a theme color at scaled alpha composited over the base color: full,
            // 54% and 38% twice. For alpha 255 that gives 255, round(137.7)=138 and
            // round(96.9)=97.
            colors[0] = ColorBlending.composite(ColorBlending.withAlpha(checkedColor, Math.round((float) Color.alpha(checkedColor))), baseColor);
            colors[1] = ColorBlending.composite(ColorBlending.withAlpha(uncheckedColor, Math.round((float) Color.alpha(uncheckedColor) * 0.54F)), baseColor);
            colors[2] = ColorBlending.composite(ColorBlending.withAlpha(uncheckedColor, Math.round((float) Color.alpha(uncheckedColor) * 0.38F)), baseColor);
            colors[3] = ColorBlending.composite(ColorBlending.withAlpha(uncheckedColor, Math.round((float) Color.alpha(uncheckedColor) * 0.38F)), baseColor);
            tintList = new ColorStateList(states, colors);
        }
        ButtonTints.setButtonTintList(this, tintList);
    }

    static {
        DEFAULT_STYLE_RES = com.honda.hondaevents.R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
        STATES = (new int[][]{
                new int[]{
                        0x101009e, 0x10100a0
                }, new int[]{
                0x101009e, -0x10100a0
        }, new int[]{
                -0x101009e, 0x10100a0
        }, new int[]{
                -0x101009e, -0x10100a0
        }
        });
    }
}
