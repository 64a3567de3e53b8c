/*
 * Stand-in for PSPDFKit's PrintOptions of a document print (renamed app.PrintConfiguration, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public class PrintConfiguration {
}
