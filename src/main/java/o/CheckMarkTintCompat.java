package o;

import androidx.core.widget.TintableCheckedTextView;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.CheckedTextView;
import java.lang.reflect.Field;

public final class CheckMarkTintCompat {

    /**
     * Sets the tint list to be used to tint the check mark.
     *
     * @param view The view on which the tint is applied.
     * @param text The {@link ColorStateList} used to tint the check mark
     */
    public static void setCheckMarkTintList(CheckedTextView view, ColorStateList text) {
        // From API 21 the platform tints the check mark itself. Below that, only views
        // implementing TintableCheckedTextView are tinted; other views are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            CheckMarkTintApi21.setTintList(view, text);
        } else if (view instanceof TintableCheckedTextView) {
            ((TintableCheckedTextView) view).setSupportCheckMarkTintList(text);
        }
    }

    /**
     * Specifies the blending mode to be used to tint the check mark.
     *
     * @param view The view on which the mode is applied.
     * @param text The blending mode used to tint the check mark
     */
    public static void setCheckMarkTintMode(CheckedTextView view, PorterDuff.Mode text) {
        // Same version split as the tint list: below API 21, views without TintableCheckedTextView
        // ignore the mode.
        if (Build.VERSION.SDK_INT >= 21) {
            CheckMarkTintApi21.setTintMode(view, text);
        } else if (view instanceof TintableCheckedTextView) {
            ((TintableCheckedTextView) view).setSupportCheckMarkTintMode(text);
        }
    }

    /**
     * Allows retrieval of the checkmark drawable that is used to represent the checked state
     * of the CheckedTextView.
     *
     * @param view The view on which the drawable is applied.
     * @return The drawable that is used as check mark.
     */
    public static Drawable getCheckMarkDrawable(CheckedTextView view) {
        if (Build.VERSION.SDK_INT >= 16) {
            return CheckMarkDrawableApi16.getDrawable(view);
        } else {
            // Below API 16 there is no public getter, so the private field is read by reflection
            // instead.
            return CheckMarkDrawableFieldHelper.getDrawable(view);
        }
    }

    static class CheckMarkTintApi21 {

        static void setTintList(CheckedTextView view, ColorStateList tintList) {
            view.setCheckMarkTintList(tintList);
        }

        static void setTintMode(CheckedTextView view, PorterDuff.Mode tintMode) {
            view.setCheckMarkTintMode(tintMode);
        }
    }

    static class CheckMarkDrawableApi16 {
        static Drawable getDrawable(CheckedTextView view) {
            return view.getCheckMarkDrawable();
        }
    }

    static class CheckMarkDrawableFieldHelper {

        private static Field checkMarkDrawableField;
        private static boolean fetchedField;

        static Drawable getDrawable(CheckedTextView view) {

            // The field lookup is tried only once per process. fetchedField is set even when the
            // field is missing, so a failed lookup is not repeated.
            if (!fetchedField) {
                try {
                    checkMarkDrawableField = CheckedTextView.class.getDeclaredField("mCheckMarkDrawable");
                    checkMarkDrawableField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    // Failed to get the drawable
                }
                fetchedField = true;
            }

            // A null field means the lookup or an earlier read failed. Every such call returns
            // null.
            if (checkMarkDrawableField != null) {
                try {
                    // If access is refused, the field is cleared so later calls go straight to
                    // null.
                    return (Drawable) checkMarkDrawableField.get(view);
                } catch (IllegalAccessException e) {
                    // Field is not accessible, don't try it again
                    checkMarkDrawableField = null;
                }
            }

            return null;
        }
    }
}
