/*
 * Stand-in for PSPDFKit's obfuscated embedded file com.pspdfkit.internal.a9 (PSPDFKit SDK, not served here): a file
 * embedded in the document, known by its resource id.
 */
package com.pspdfkit.internal;

import o.AnnotationResource;

public final class a9 implements AnnotationResource {
    /** The file's resource id in the document. */
    public final String resourceId;

    public a9(String resourceId) {
        this.resourceId = resourceId;
    }
}
