/*
 * Stand-in for PSPDFKit's com.pspdfkit.utils.Size (PSPDFKit SDK, not served here): a width and a height.
 */
package com.pspdfkit.utils;

public class Size {
    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
