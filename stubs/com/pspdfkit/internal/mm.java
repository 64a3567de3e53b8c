/*
 * Stand-in for PSPDFKit's obfuscated search-highlight theme com.pspdfkit.internal.mm (PSPDFKit SDK, not served here):
 * the colours and sizes app.SearchHighlightProvider gives its highlight drawables (PSPDFKit reads them from its theme
 * attributes, which are not here: fixed defaults).
 */
package com.pspdfkit.internal;

import android.content.Context;

public final class mm {
    /** Fill colour. */
    public final int a = 0x80FFEB3B;
    /** Border colour. */
    public final int b = 0xFFFFC107;
    /** Border width. */
    public final float c;
    /** Padding around a text match. */
    public final int d;
    /** Extra padding while the selected match's animation runs. */
    public final int e;
    /** Padding around a match in an annotation. */
    public final int f;
    /** Smallest corner radius. */
    public final int g;
    /** Corner radius to height ratio. */
    public final float h = 0.25f;
    /** Largest corner radius. */
    public final int i;

    public mm(Context context) {
        c = qq.a(context, 1);
        d = qq.a(context, 2);
        e = qq.a(context, 4);
        f = qq.a(context, 2);
        g = qq.a(context, 2);
        i = qq.a(context, 8);
    }
}
