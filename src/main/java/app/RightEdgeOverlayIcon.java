/*
 * Places an overlay icon beside an annotation, centred vertically on the annotation's right edge
 * in page space and then shifted right by a configured offset in screen space. The page anchor is
 * recomputed on construction and whenever the annotation reports property change 9. Each
 * updateScreenPosition call turns that anchor into a screen rectangle and rounded draw bounds.
 */
package app;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.pspdfkit.internal.rh;
import com.pspdfkit.internal.wp;

public final class RightEdgeOverlayIcon extends AnnotationOverlayIcon implements rh {
    private final int offsetX;

    public RightEdgeOverlayIcon(Drawable drawable, PdfAnnotation annotation, OverlayIconConfig config) {
        super(drawable, annotation, config);
        this.offsetX = config.offsetX;
        annotation.propertyManager.addOnAnnotationPropertyChangeListener(this);
        updatePdfAnchor();
    }

    @Override
    public final void updateScreenPosition(Matrix canvasMatrix) {
        super.updateScreenPosition(canvasMatrix);
        wp.a(this.pdfAnchor, this.screenAnchor, canvasMatrix);
        PointF p = this.screenAnchor;
        // screenAnchor is shifted in place, and the box is then centred on it. For example, anchor
        // (100, 50), offsetX 8, halfWidth 12 and halfHeight 10 give left 96, right 120, top 40 and
        // bottom 60.
        p.x += (float) this.offsetX;
        this.screenRect.top = p.y - this.halfHeight;
        this.screenRect.bottom = p.y + this.halfHeight;
        this.screenRect.left = p.x - this.halfWidth;
        this.screenRect.right = p.x + this.halfWidth;
        this.screenRect.round(this.drawBounds);
    }

    @Override
    protected final void updatePdfAnchor() {
        // Refreshes annotationBounds before the anchor is derived. With right 300, top 200 and
        // bottom 100, the anchor becomes (300, 150).
        this.annotation.getBoundingBox(this.annotationBounds);
        // Anchor at the vertical middle of the bounding box's right edge
        this.pdfAnchor.set(this.annotationBounds.right, this.annotationBounds.top - (this.annotationBounds.top - this.annotationBounds.bottom) * 0.5f);
        super.updatePdfAnchor();
    }

    @Override
    public final void onAnnotationPropertyChange(PdfAnnotation annotation, int n, Object object, Object object2) {
        if (n == 9) {
            this.updatePdfAnchor();
        }
    }

    /**
     * Removes the listener added in the constructor, so the annotation stops calling back into a
     * released icon.
     */
    @Override
    public final void release() {
        super.release();
        this.annotation.propertyManager.removeOnAnnotationPropertyChangeListener(this);
    }
}
