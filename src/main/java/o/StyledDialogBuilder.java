/*
 * Builds alert dialogs with a Material-style window background. The constructor wraps the caller's
 * context in the alert-dialog style overlay and an optional theme overlay. It then reads four
 * background insets and prepares a shape drawable filled with a theme color, rounded to the
 * platform dialog corner radius on API 28 and above. create() gives that drawable the decor view's
 * elevation, sets it inset as the window background, and installs a touch listener holding the
 * dialog and the insets. The fluent setters forward to the superclass; some ignore the icon or
 * text id passed in.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

public class StyledDialogBuilder extends AppAlertDialog.Builder {
    /**
     * Theme attribute that, when it resolves, supplies a second overlay theme id.
     */
    private static final int DIALOG_THEME_ATTR = 2130969290;
    /**
     * Pixel insets as left, top, right, bottom after any right-to-left swap; used by both the
     * background and the touch listener.
     */
    private final Rect backgroundInsets;
    private Drawable background;
    private static final int DEF_STYLE_RES = com.honda.hondaevents.R.style.MaterialAlertDialog_MaterialComponents;
    private static final int DEF_STYLE_ATTR = 2130968623;

    public StyledDialogBuilder(Context context) {
        this(context, (byte) 0);
    }

    private StyledDialogBuilder(Context context, byte unused) {
        // Both arguments come from the caller's context; getOverlayThemeResId runs once here and
        // again inside getOverlayContext.
        super(getOverlayContext(context), getOverlayThemeResId(context));
        Context contextThemeWrapper = getContext();
        Resources resources = contextThemeWrapper.getResources();

        Resources.Theme theme = getContext().getTheme();
        // Indices 0 to 3 are read as the bottom, end, start and top insets; each unset one falls
        // back to a dimension resource.
        TypedArray a = ThemeSupport.Attributes.obtain(contextThemeWrapper, null,
                LibraryResources.Styleable.MATERIAL_ALERT_DIALOG, DEF_STYLE_ATTR, DEF_STYLE_RES);
        int backgroundInsetStart = a.getDimensionPixelSize(2, resources.getDimensionPixelSize(2131165478));
        int backgroundInsetTop = a.getDimensionPixelSize(3, resources.getDimensionPixelSize(2131165479));
        int backgroundInsetEnd = a.getDimensionPixelSize(1, resources.getDimensionPixelSize(2131165477));
        int backgroundInsetBottom = a.getDimensionPixelSize(0, resources.getDimensionPixelSize(2131165476));
        // Returned to the pool right after the reads; the array must not be touched afterwards.
        a.recycle();
        // Mirror the horizontal insets for right-to-left layouts.
        if (Build.VERSION.SDK_INT >= 17) {
            // Direction 1 is right-to-left, so start and end swap: with start 24 and end 16, the
            // Rect below gets left 16 and right 24.
            if (contextThemeWrapper.getResources().getConfiguration().getLayoutDirection() == 1) {
                int tmp = backgroundInsetStart;
                backgroundInsetStart = backgroundInsetEnd;
                backgroundInsetEnd = tmp;
            }
        }
        backgroundInsets = new Rect(backgroundInsetStart, backgroundInsetTop, backgroundInsetEnd, backgroundInsetBottom);
        int surfaceColor =
                ThemeColors.Lookup.getColor(contextThemeWrapper, 2130968833, getClass().getCanonicalName());
        ShapeBackgroundDrawable materialShapeDrawable = new ShapeBackgroundDrawable(contextThemeWrapper, null,
                DEF_STYLE_ATTR, DEF_STYLE_RES);
        materialShapeDrawable.initElevationOverlay(contextThemeWrapper);
        ColorStateList fillColor = ColorStateList.valueOf(surfaceColor);
        // Reference comparison; when a different instance is stored, onStateChange runs with the
        // drawable's current state.
        if (materialShapeDrawable.state.fillColor != fillColor) {
            materialShapeDrawable.state.fillColor = fillColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        // dialogCornerRadius exists only from API 28, so older devices keep the drawable's own
        // shape.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue cornerRadiusValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, cornerRadiusValue, true);
            float dialogCornerRadius = cornerRadiusValue.getDimension(getContext().getResources().getDisplayMetrics());
            // The radius is computed before the type check but applied only when the attribute is
            // a dimension and not negative.
            if (cornerRadiusValue.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
                ShapeModel oldShapeAppearanceModel = materialShapeDrawable.state.shapeModel;
                // Copies the existing model and sets all four corners to the same fixed radius.
                ShapeModel.Builder builder = new ShapeModel.Builder(oldShapeAppearanceModel);
                builder.topLeftCornerSize = new FixedCornerSize(dialogCornerRadius);
                builder.topRightCornerSize = new FixedCornerSize(dialogCornerRadius);
                builder.bottomRightCornerSize = new FixedCornerSize(dialogCornerRadius);
                builder.bottomLeftCornerSize = new FixedCornerSize(dialogCornerRadius);
                materialShapeDrawable.setShapeAppearanceModel(new ShapeModel(builder, (byte) 0));
            }
        }
        background = materialShapeDrawable;
    }

    /**
     * Applies the Material alert-dialog style overlay first, then, only if the theme attribute
     * resolves, wraps that in a ThemeContextWrapper with the resolved id.
     */
    private static Context getOverlayContext(Context context) {
        int overlayThemeResId = getOverlayThemeResId(context);
        Context themedContext = ThemeSupport.Overlay.wrap(context, null, DEF_STYLE_ATTR, DEF_STYLE_RES);
        if (overlayThemeResId == Resources.ID_NULL) {
            return themedContext;
        }
        return new ThemeContextWrapper(themedContext, overlayThemeResId);
    }

    private static int getOverlayThemeResId(Context context) {
        TypedValue typedValue = new TypedValue();
        // A missing attribute yields ID_NULL (0), which getOverlayContext treats as no extra
        // overlay.
        if (!context.getTheme().resolveAttribute(DIALOG_THEME_ATTR, typedValue, true)) {
            typedValue = null;
        }
        return typedValue == null ? Resources.ID_NULL : typedValue.data;
    }

    @Override
    public AppAlertDialog create() {
        AppAlertDialog dialog = super.create();

        Window dialogWindow = dialog.getWindow();
        View dialogDecorView = dialogWindow.getDecorView();

        // Elevation is read from the decor view at creation time, after super.create() has built
        // the window.
        if (background instanceof ShapeBackgroundDrawable) {
            ((ShapeBackgroundDrawable) background).setElevation(ViewElevation
                    .getElevation(dialogDecorView));
        }
        // The inset margins around the shape are left undrawn, so the drawn background is smaller
        // than the window by these amounts.
        dialogWindow.setBackgroundDrawable(new InsetDrawable(background,
                backgroundInsets.left, backgroundInsets.top,
                backgroundInsets.right, backgroundInsets.bottom));

        // Gets the dialog and the same insets Rect that sized the background.
        dialogDecorView.setOnTouchListener(
                new DialogInsetTouchListener(dialog, backgroundInsets));

        return dialog;
    }

    /**
     * This and the following setters cast the superclass's return value, which throws
     * ClassCastException unless that call returns this builder or another StyledDialogBuilder.
     */
    public final StyledDialogBuilder title(CharSequence title) {
        return (StyledDialogBuilder) super.setTitle(title);
    }

    public final StyledDialogBuilder message(CharSequence message) {
        return (StyledDialogBuilder) super.setMessage(message);
    }

    // The given id is ignored; the alert drawable is always used.
    public final StyledDialogBuilder icon(int iconId) {
        return (StyledDialogBuilder) super.setIcon(com.honda.hondaevents.R.drawable.alert);
    }

    // The given text id is ignored; the button always shows "OK".
    public final StyledDialogBuilder positiveButton(int textId,
                                                   DialogInterface.OnClickListener listener) {
        return (StyledDialogBuilder) super.setPositiveButton(android.R.string.ok, listener);
    }

    /**
     * Unlike the id overload, this one passes the caller's text through.
     */
    public final StyledDialogBuilder positiveButton(CharSequence text,
                                                   DialogInterface.OnClickListener listener) {
        return (StyledDialogBuilder) super.setPositiveButton(text, listener);
    }

    // The given text id is ignored; the button always shows "Cancel".
    public final StyledDialogBuilder negativeButton(int textId,
                                                   DialogInterface.OnClickListener listener) {
        return (StyledDialogBuilder) super.setNegativeButton(android.R.string.cancel, listener);
    }

    public final StyledDialogBuilder negativeButton(CharSequence text,
                                                   DialogInterface.OnClickListener listener) {
        return (StyledDialogBuilder) super.setNegativeButton(text, listener);
    }

    public final StyledDialogBuilder neutralButton(CharSequence text,
                                                  DialogInterface.OnClickListener listener) {
        return (StyledDialogBuilder) super.setNeutralButton(text, listener);
    }

    public final StyledDialogBuilder cancelable(boolean cancelable) {
        return (StyledDialogBuilder) super.setCancelable(cancelable);
    }

    public final StyledDialogBuilder adapter(ListAdapter adapter,
                                            DialogInterface.OnClickListener listener) {
        return (StyledDialogBuilder) super.setAdapter(adapter, listener);
    }

    public final StyledDialogBuilder view(View view) {
        return (StyledDialogBuilder) super.setView(view);
    }
}
