/*
 * Stand-in for PSPDFKit's internal document factory (com.pspdfkit.internal.ob): a document over its opened native side (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import com.pspdfkit.internal.jni.NativeDocument;

public final class ob {
    private ob() {
    }

    public static ld a(NativeDocument nativeDocument) {
        return new ld(nativeDocument);
    }
}
