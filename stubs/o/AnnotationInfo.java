/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.FormElement as o.HideAction names it (o.AnnotationInfo, defined nowhere)
 * (PSPDFKit SDK, not served here): its field's names, its annotation's contents and subject, and its widget
 * annotation. Only the members the tree's code calls.
 */
package o;

public abstract class AnnotationInfo {
    /** The names of a form element's field. */
    public static final class FieldNames {
        /** The field's fully qualified name. */
        public final String name;
        /** The field's name. */
        public final String title;

        public FieldNames(String name, String title) {
            this.name = name;
            this.title = title;
        }
    }

    /** The element's widget annotation. */
    public final Annotation annotationId;

    protected AnnotationInfo(Annotation annotation) {
        this.annotationId = annotation;
    }

    public abstract FieldNames getType();

    public abstract String getContents();

    public abstract String getSubject();
}
