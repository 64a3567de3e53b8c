/*
 * Stand-in for PSPDFKit's obfuscated file annotation resource com.pspdfkit.internal.c1 (PSPDFKit SDK, not served
 * here): the embedded file a file annotation names by its resource id.
 */
package com.pspdfkit.internal;

import o.Annotation;

public final class c1 extends y1 {
    private final a9 file;

    public c1(Annotation annotation, String resourceId) {
        file = new a9();
    }

    /** The embedded file. */
    public a9 i() {
        return file;
    }
}
