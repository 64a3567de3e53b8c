package o;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemedTextView extends BaseTextView {

    public ThemedTextView(Context context) {
        this(context, null);
    }

    public ThemedTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public ThemedTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(ThemeOverlay.Wrapper.wrap(context, attributeSet, defStyleAttr, 0), attributeSet, defStyleAttr);
        Context themedContext = getContext();
        if (ThemeAttrs.resolver.resolveBoolean(themedContext, 2130970020, true)) {
            Resources.Theme theme = themedContext.getTheme();
            boolean hasLineHeight = false;
            TypedArray typedArray = theme.obtainStyledAttributes(attributeSet,
                    StyleableAttrs.Text.TEXT_VIEW, defStyleAttr, 0);
            if (resolveFirstValidAttr(themedContext, typedArray,
                    1, 2) != -1) {
                hasLineHeight = true;
            }
            typedArray.recycle();
            if (!hasLineHeight) {
                TypedArray appearanceArray = theme.obtainStyledAttributes(attributeSet, StyleableAttrs.Text.TEXT_VIEW, defStyleAttr, 0);
                int resourceId = appearanceArray.getResourceId(0, -1);
                appearanceArray.recycle();
                if (resourceId != -1) {
                    applyThemeLineHeight(theme, resourceId);
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (ThemeAttrs.resolver.resolveBoolean(context, 2130970020, true)) {
            applyThemeLineHeight(context.getTheme(), resId);
        }
    }

    private void applyThemeLineHeight(Resources.Theme theme, int resId) {
        TypedArray typedArray = theme.obtainStyledAttributes(resId,
                StyleableAttrs.Text.TEXT_APPEARANCE);
        int resolveFirstValidAttr = resolveFirstValidAttr(getContext(), typedArray,
                1, 2);
        typedArray.recycle();
        if (resolveFirstValidAttr >= 0) {
            setLineHeight(resolveFirstValidAttr);
        }
    }

    private static int resolveFirstValidAttr(Context context, TypedArray typedArray, int... attrIndices) {
        int attr = -1;
        for (int i = 0; i < 2 && attr < 0; i++) {
            attr = CompatUtils.resolveDimension(context, typedArray, attrIndices[i], -1);
        }
        return attr;
    }
}
