/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.files.EmbeddedFile as the file annotation returns it (named
 * o.AnnotationResource in the tree, defined nowhere) (PSPDFKit SDK, not served here): no members are called.
 */
package o;

public interface AnnotationResource {
}
