package o;

import android.graphics.drawable.Drawable;

import com.pspdfkit.ui.note.AlignedAnnotationHinterDrawable;

public final class RightHinterDrawable extends AlignedAnnotationHinterDrawable {
    public RightHinterDrawable(Drawable sourceDrawable, VirtualPage virtualPage, AnnotationDrawableParams params) {
        super(sourceDrawable, virtualPage, params, AlignedAnnotationHinterDrawable.HorizontalAlignment.RIGHT, AlignedAnnotationHinterDrawable.VerticalAlignment.CENTER);
    }
}
