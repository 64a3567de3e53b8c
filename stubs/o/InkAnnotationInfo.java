/*
 * Stand-in for PSPDFKit's contract of an ink annotation's lines (named o.InkAnnotationInfo in the tree, defined
 * nowhere) (PSPDFKit SDK, not served here): the member o.InkAnnotationState implements.
 */
package o;

public interface InkAnnotationInfo {
    /** Whether the lines make a drawable ink annotation. */
    boolean isValid();
}
