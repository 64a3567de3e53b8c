/*
 * Stand-in for PSPDFKit's native z position of merged page content (com.pspdfkit.internal.jni.NativeItemZPosition)
 * (PSPDFKit SDK, not served here): in the order of com.pspdfkit.document.processor.PageZOrder.
 */
package com.pspdfkit.internal.jni;

public enum NativeItemZPosition {
    FOREGROUND, BACKGROUND
}
