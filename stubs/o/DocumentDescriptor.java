/*
 * Stand-in for PSPDFKit Instant's InstantDocumentDescriptor (renamed o.DocumentDescriptor, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class DocumentDescriptor {
}
