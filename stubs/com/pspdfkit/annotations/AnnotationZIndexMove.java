/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.AnnotationZIndexMove (PSPDFKit SDK, not served here): the ways an
 * annotation moves in its page's z-order.
 */
package com.pspdfkit.annotations;

public enum AnnotationZIndexMove {
    MOVE_UP,
    MOVE_DOWN,
    MOVE_TO_FRONT,
    MOVE_TO_BACK
}
