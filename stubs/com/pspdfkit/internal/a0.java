/*
 * Stand-in for PSPDFKit's obfuscated stamp image resource com.pspdfkit.internal.a0 (PSPDFKit SDK, not served here):
 * a stamp's bitmap, given as a bitmap or compressed bytes, or kept in the document under a resource id, which only
 * PSPDFKit's engine reads (it holds no licence here).
 */
package com.pspdfkit.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import o.Annotation;

public final class a0 extends y1 {
    private final Bitmap bitmap;

    public a0(Annotation annotation, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public a0(Annotation annotation, byte[] compressedBitmap) {
        this(annotation, BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length));
    }

    public a0(Annotation annotation, String resourceId) {
        this(annotation, (Bitmap) null);
    }

    /** The bitmap, or null when it is not at hand. */
    public Bitmap j() {
        return bitmap;
    }

    /** Whether the bitmap is at hand. */
    public boolean o() {
        return bitmap != null;
    }
}
