package o;

import android.graphics.drawable.Drawable;

import com.pspdfkit.ui.note.AlignedAnnotationHinterDrawable;

import app.AnnotationDrawableParams;

public final class CenterHinterDrawable extends AlignedAnnotationHinterDrawable {
    public CenterHinterDrawable(Drawable sourceDrawable, Annotation virtualPage, AnnotationDrawableParams params) {
        super(sourceDrawable, virtualPage, params, AlignedAnnotationHinterDrawable.HorizontalAlignment.CENTER, AlignedAnnotationHinterDrawable.VerticalAlignment.CENTER);
    }
}
