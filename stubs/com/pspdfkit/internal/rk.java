/*
 * Stand-in for PSPDFKit's obfuscated quadrilateral com.pspdfkit.internal.rk (PSPDFKit SDK, not served here): four
 * corners as x/y pairs, in the order the tree's code builds them.
 */
package com.pspdfkit.internal;

public final class rk {
    public final float a, b, c, d, e, f, g, h;

    public rk(float a, float b, float c, float d, float e, float f, float g, float h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
