/*
 * Shows a sample text whose colour, opacity, size, fill and font follow the annotation creation
 * settings held by the controller. The constructor fixes padding, height, wrapping and a default
 * typeface. bindController passes the shared matrix to qk.a, styles the text, then registers for
 * settings changes. Each later change restyles the text until unbindController removes the
 * listener.
 */
package o;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pspdfkit.internal.ik;

import com.pspdfkit.internal.pk;
import com.pspdfkit.internal.qk;
import com.pspdfkit.internal.uf;
import com.pspdfkit.internal.wp;

import app.AnnotationCreationHandler;
import app.AnnotationModes;

public final class FontPreviewView extends FrameLayout implements InspectorItem, AnnotationModes.SettingsChangeListener {
    private final AnnotationCreationHandler annotationCreationController;
    /**
     * Starts as the identity matrix; bindController hands it to qk.a and updateTextStyle passes it
     * with the text size to wp.a.
     */
    private final Matrix matrix = new Matrix();
    private final TextView textView;

    public FontPreviewView(Context context, AnnotationCreationHandler annotationCreationController) {
        super(context);
        ik.a(annotationCreationController, "annotationCreationController");
        this.annotationCreationController = annotationCreationController;
        pk style = pk.a(context);
        int horizontalPadding = style.b();
        int verticalPadding = style.g();
        // Left equals right and top equals bottom, so the padding is symmetric.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        TextView textView = new TextView(context);
        this.textView = textView;
        textView.setIncludeFontPadding(false);
        // Wrapping is allowed, but setHeight keeps the view at the style's height.
        textView.setSingleLine(false);
        textView.setGravity(8388627);
        // Placeholder typeface until bindController applies the controller's font.
        textView.setTypeface(uf.t().a().getDefaultFont().typeface);
        textView.setHeight(style.d());
        textView.setText(2132017726);
        // Width fills the parent (-1) and height wraps the content (-2).
        addView(textView, -1, -2);
    }

    private void updateTextStyle() {
        this.textView.setTextColor(this.annotationCreationController.getColor());
        this.textView.setAlpha(this.annotationCreationController.getAlpha());
        // Unit 0 means pixels, so the value from wp.a is used as is; it depends on what
        // bindController put in the matrix.
        this.textView.setTextSize(0, wp.a(this.annotationCreationController.getTextSize(), this.matrix));
        this.textView.setBackgroundColor(this.annotationCreationController.getFillColor());
        this.textView.setTypeface(this.annotationCreationController.getFont().typeface);
    }

    @Override
    public final int getPropertyInspectorMaxHeight() {
        // Max and min are both zero; getSuggestedHeight reports the measured height instead, which
        // stays zero until the view is measured.
        return 0;
    }

    @Override
    public final int getPropertyInspectorMinHeight() {
        return 0;
    }

    @Override
    public final int getSuggestedHeight() {
        return getMeasuredHeight();
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final boolean isViewStateRestorationEnabled() {
        return false;
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void bindController(InspectorController inspectorContext) {
        // Order matters: the matrix is set before updateTextStyle reads it, and the listener is
        // added only once the first style is in place.
        qk.a(this.annotationCreationController.getFragment(), this.matrix);
        updateTextStyle();
        this.annotationCreationController.getAnnotationManager().addOnAnnotationCreationModeSettingsChangeListener(this);
    }

    @Override
    public final void unbindController() {
        // Must undo the registration made in bindController; otherwise the manager keeps calling
        // updateTextStyle on this view.
        this.annotationCreationController.getAnnotationManager().removeOnAnnotationCreationModeSettingsChangeListener(this);
    }

    @Override
    public final void onAnnotationCreationModeSettingsChange(AnnotationCreationHandler annotationCreationController) {
        // The argument is ignored; the style is read again from the controller given to the
        // constructor.
        updateTextStyle();
    }
}
