/*
 * Stand-in for PSPDFKit's obfuscated contextual toolbar theme com.pspdfkit.internal.r5 (PSPDFKit SDK, not served
 * here): the colours of a toolbar's items (PSPDFKit reads them from its theme attributes, which are not here: the
 * ContextualToolbar stand-in's colours).
 */
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Color;

public final class r5 {
    public r5(Context context) {
    }

    /** The items' icon colour. */
    public int b() {
        return Color.WHITE;
    }

    /** The items' background colour. */
    public int c() {
        return Color.TRANSPARENT;
    }
}
