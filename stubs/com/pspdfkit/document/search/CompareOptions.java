/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.search.CompareOptions (PSPDFKit SDK, not served here): the options
 * the tree's code names.
 */
package com.pspdfkit.document.search;

public enum CompareOptions {
    CASE_INSENSITIVE, DIACRITIC_INSENSITIVE, SMART_SEARCH
}
