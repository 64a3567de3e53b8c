/*
 * Stand-in for PSPDFKit Instant's InstantClient (renamed o.InstantClient, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class InstantClient {
}
