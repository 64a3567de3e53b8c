/*
 * Stand-in for PSPDFKit's obfuscated geometry helper com.pspdfkit.internal.wp (PSPDFKit SDK, not served here): only
 * the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.graphics.Matrix;

public final class wp {
    private wp() {
    }

    /** The size in PDF points as the matrix maps it. */
    public static float a(float size, Matrix matrix) {
        return matrix.mapRadius(size);
    }
}
