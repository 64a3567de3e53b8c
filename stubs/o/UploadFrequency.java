/*
 * Stand-in for PSPDFKit Instant's InstantProgress of a sync (renamed o.UploadFrequency, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class UploadFrequency {
}
