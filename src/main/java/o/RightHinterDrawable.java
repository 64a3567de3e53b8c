package o;

import android.graphics.drawable.Drawable;

import com.pspdfkit.ui.note.AlignedAnnotationHinterDrawable;

import app.AnnotationDrawableParams;

public final class RightHinterDrawable extends AlignedAnnotationHinterDrawable {
    public RightHinterDrawable(Drawable sourceDrawable, Annotation virtualPage, AnnotationDrawableParams params) {
        super(sourceDrawable, virtualPage, params, AlignedAnnotationHinterDrawable.HorizontalAlignment.RIGHT, AlignedAnnotationHinterDrawable.VerticalAlignment.CENTER);
    }
}
