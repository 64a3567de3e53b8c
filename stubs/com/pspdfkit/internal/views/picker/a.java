/*
 * Stand-in for PSPDFKit's internal colour picker view (com.pspdfkit.internal.views.picker.a) (PSPDFKit SDK, not
 * served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal.views.picker;

public class a {
    /** Hears each colour picked on the picker. */
    public interface a_2 {
        void a(a picker, int color);
    }
}
