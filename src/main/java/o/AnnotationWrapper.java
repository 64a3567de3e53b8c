/*
 * Wraps an annotation or a form element, never both, so either kind can serve under one key type.
 * Each constructor sets the other field to null before storing its argument.
 */
package o;

import com.pspdfkit.internal.ik;

import java.util.Objects;

public final class AnnotationWrapper {
    public final Annotation annotation;
    public final FormElement formElement;

    public AnnotationWrapper(Annotation annotation2) {
        this.formElement = null;
        ik.a(annotation2, "annotation");
        this.annotation = annotation2;
    }

    public AnnotationWrapper(FormElement formElement2) {
        this.annotation = null;
        ik.a(formElement2, "formElement");
        this.formElement = formElement2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnotationWrapper)) {
            return false;
        }
        AnnotationWrapper annotationWrapper = (AnnotationWrapper) obj;
        // Equal only when both fields match, so an annotation wrapper never equals a form-element
        // wrapper; hashCode hashes the same pair so it agrees with equals.
        return Objects.equals(this.annotation, annotationWrapper.annotation) && Objects.equals(this.formElement, annotationWrapper.formElement);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.annotation, this.formElement);
    }
}
