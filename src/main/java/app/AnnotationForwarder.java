/*
 * Passes each object this di.b callback receives to the listener held by the wrapped
 * IntervalTransform controller, after casting it to Annotation.
 */
package app;

import com.pspdfkit.internal.di;

import o.Annotation;
import o.IntervalTransform;

public final class AnnotationForwarder implements di.b {
    private IntervalTransform.Controller transform;

    @Override
    public final void a(di source, Object obj) {
        IntervalTransform.Controller controller = this.transform;
        Annotation annotation = (Annotation) obj;
        // The listener is read on every call, so if it is null at that moment the annotation is
        // dropped.
        IntervalTransform.Listener listener = controller.outer.listener;
        if (listener != null) {
            listener.onAnnotation(annotation);
        }
    }

    public AnnotationForwarder(IntervalTransform.Controller controller) {
        this.transform = controller;
    }
}
