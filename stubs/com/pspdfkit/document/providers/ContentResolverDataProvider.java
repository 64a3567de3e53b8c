/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.providers.ContentResolverDataProvider (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.document.providers;

import android.net.Uri;

public class ContentResolverDataProvider {
    public ContentResolverDataProvider(Uri uri) {
    }
}
