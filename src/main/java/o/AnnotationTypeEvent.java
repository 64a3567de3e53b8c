/*
 * Annotation shape whose type is fixed at construction as the value eg.a returns for the native
 * type. The data and enabled flag go to the parent, and bounds updates do nothing.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.internal.eg;
import com.pspdfkit.internal.jni.NativeAnnotationType;
import com.pspdfkit.internal.q1;

public final class AnnotationTypeEvent extends AnnotationShape {
    private final com.pspdfkit.annotations.AnnotationType annotationType;

    public AnnotationTypeEvent(NativeAnnotationType nativeType, q1 data, boolean enabled) {
        super(data, enabled);
        this.annotationType = eg.a(nativeType);
    }

    @Override
    public final com.pspdfkit.annotations.AnnotationType getAnnotationType() {
        return this.annotationType;
    }

    @Override
    public final void updateBounds(RectF oldBounds, RectF newBounds) {
    }
}
