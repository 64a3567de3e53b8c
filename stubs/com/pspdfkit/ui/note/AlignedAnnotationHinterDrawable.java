/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.note.AlignedAnnotationHinterDrawable (PSPDFKit SDK, not served here): a note
 * hint icon placed at one of nine points of its annotation's bounds; only the members the tree's code calls.
 */
package com.pspdfkit.ui.note;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.AnnotationDrawableParams;
import app.NoteIconDrawable;
import o.Annotation;

public abstract class AlignedAnnotationHinterDrawable extends NoteIconDrawable {
    public enum HorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum VerticalAlignment { TOP, CENTER, BOTTOM }

    private final HorizontalAlignment horizontal;
    private final VerticalAlignment vertical;

    protected AlignedAnnotationHinterDrawable(Drawable noteIcon, Annotation annotation, AnnotationDrawableParams params,
            HorizontalAlignment horizontal, VerticalAlignment vertical) {
        super(noteIcon, annotation, params);
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /** Places the icon at its point of the annotation's bounds, mapped to the view. */
    @Override
    public void updateTransformation(Matrix pdfToViewMatrix) {
        super.updateTransformation(pdfToViewMatrix);
        annotation.getBoundingBox(pageRect);
        RectF view = new RectF();
        pdfToViewMatrix.mapRect(view, pageRect);
        float x = horizontal == HorizontalAlignment.LEFT ? view.left : horizontal == HorizontalAlignment.RIGHT ? view.right : view.centerX();
        float y = vertical == VerticalAlignment.TOP ? view.top : vertical == VerticalAlignment.BOTTOM ? view.bottom : view.centerY();
        centerPoint.set(x, y);
        screenRect.set((int) x - halfWidth, (int) y - halfHeight, (int) x - halfWidth + width, (int) y - halfHeight + height);
        iconRect.set(screenRect);
    }
}
