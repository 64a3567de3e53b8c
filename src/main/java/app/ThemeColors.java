package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ThemeColors {
    static final int[] FOCUSED_STATE_SET = {16842908};
    static final int[] PRESSED_STATE_SET = {16842919};
    static final int[] CHECKED_STATE_SET = {16842912};
    static final int[] EMPTY_STATE_SET = new int[0];
    static final int[] DISABLED_STATE_SET = {-16842910};
    private static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
    private static final int[] TEMP_ARRAY = new int[1];

    public static int getColor(Context context, int attr) {
        int[] attrs = TEMP_ARRAY;
        attrs[0] = attr;
        ThemeResources.TintedAttributes attributes = new ThemeResources.TintedAttributes(context, context.obtainStyledAttributes(null, attrs));
        try {
            return attributes.array.getColor(0, 0);
        } finally {
            attributes.array.recycle();
        }
    }

    public static ColorStateList getColorStateList(Context context, int attr) {
        int[] attrs = TEMP_ARRAY;
        attrs[0] = attr;
        ThemeResources.TintedAttributes attributes = new ThemeResources.TintedAttributes(context, context.obtainStyledAttributes(null, attrs));
        try {
            return attributes.getColorStateList(0);
        } finally {
            attributes.array.recycle();
        }
    }

    public static int getDisabledColor(Context context, int attr) {
        ColorStateList colorStateList = getColorStateList(context, attr);
        if (colorStateList != null && colorStateList.isStateful()) {
            return colorStateList.getColorForState(DISABLED_STATE_SET, colorStateList.getDefaultColor());
        }
        ThreadLocal<TypedValue> threadLocal = TYPED_VALUE;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        context.getTheme().resolveAttribute(16842803, typedValue, true);
        float f = typedValue.getFloat();
        int color = getColor(context, attr);
        return ColorBlender.withAlpha(color, Math.round(((float) Color.alpha(color)) * f));
    }

    public static void checkTheme(View view, Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ThemeResources.Styleable.themeAttrs);
        try {
            obtainStyledAttributes.hasValue(ThemeResources.Styleable.themeRequiredAttr);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
