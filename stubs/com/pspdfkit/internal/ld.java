/*
 * Stand-in for PSPDFKit's internal document implementation (com.pspdfkit.internal.ld) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import com.pspdfkit.internal.jni.NativeDocument;

public class ld {
    private final NativeDocument nativeDocument;

    public ld(NativeDocument nativeDocument) {
        this.nativeDocument = nativeDocument;
    }

    /** The native document. */
    public NativeDocument i() {
        return nativeDocument;
    }
}
