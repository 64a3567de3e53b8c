/*
 * Stand-in for PSPDFKit Instant's client a document lookup belongs to (renamed o.SecurityConfig in the tree, defined
 * nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class SecurityConfig {
}
