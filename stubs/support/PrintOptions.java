/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.printing.PrintOptions (renamed support.PrintOptions, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package support;

public class PrintOptions {
}
