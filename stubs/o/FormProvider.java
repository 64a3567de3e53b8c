/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.FormProvider of a document (unnamed in the tree) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface FormProvider {
    FieldValue getField(String fullyQualifiedName);

    /** The document's form elements. */
    java.util.List<AnnotationInfo> getAnnotationInfos();
}
