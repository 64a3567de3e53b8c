/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.BlendMode (PSPDFKit SDK, not served here): the PDF blend modes,
 * in the order of PSPDFKit's native ones (callers map them by ordinal).
 */
package com.pspdfkit.annotations;

public enum BlendMode {
    NORMAL, MULTIPLY, SCREEN, OVERLAY, DARKEN, LIGHTEN, COLOR_DODGE, COLOR_BURN, HARD_LIGHT, SOFT_LIGHT, DIFFERENCE,
    EXCLUSION, HUE, SATURATION, COLOR, LUMINOSITY
}
