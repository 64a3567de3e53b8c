/*
 * Stand-in for PSPDFKit's obfuscated converter of native types com.pspdfkit.internal.eg (PSPDFKit SDK, not served
 * here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.jni.NativeAnnotationType;

public final class eg {
    private eg() {
    }

    /** The annotation type of the native type. */
    public static AnnotationType a(NativeAnnotationType type) {
        return AnnotationType.valueOf(type.name());
    }
}
