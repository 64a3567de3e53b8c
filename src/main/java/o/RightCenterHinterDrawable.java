/*
 * An annotation hinter drawable fixed to right horizontal and center vertical alignment; all its
 * behavior comes from the superclass.
 */
package o;

import android.graphics.drawable.Drawable;

import com.pspdfkit.ui.note.AlignedAnnotationHinterDrawable;

public final class RightCenterHinterDrawable extends AlignedAnnotationHinterDrawable {

  public RightCenterHinterDrawable(Drawable fullDrawable, AnnotationHost annotationHostView,
      AnnotationDrawableParams parameters) {
    super(fullDrawable, annotationHostView, parameters, HorizontalAlignment.RIGHT, VerticalAlignment.CENTER);
  }
}
