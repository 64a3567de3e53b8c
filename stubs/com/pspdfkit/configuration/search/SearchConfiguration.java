/*
 * Stand-in for PSPDFKit's com.pspdfkit.configuration.search.SearchConfiguration (PSPDFKit SDK, not served here):
 * handed to a search view; no caller reads a member of it.
 */
package com.pspdfkit.configuration.search;

public class SearchConfiguration {
}
