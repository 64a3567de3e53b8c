/*
 * Stand-in for PSPDFKit's native blend mode (com.pspdfkit.internal.jni.NativeBlendMode) (PSPDFKit SDK, not served
 * here): in the order of com.pspdfkit.annotations.BlendMode.
 */
package com.pspdfkit.internal.jni;

public enum NativeBlendMode {
    NORMAL, MULTIPLY, SCREEN, OVERLAY, DARKEN, LIGHTEN, COLOR_DODGE, COLOR_BURN, HARD_LIGHT, SOFT_LIGHT, DIFFERENCE,
    EXCLUSION, HUE, SATURATION, COLOR, LUMINOSITY
}
