/*
 * Stand-in for PSPDFKit's search options of a search request (renamed app.RequestSettings, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public class RequestSettings {
}
