/*
 * Stand-in for PSPDFKit's native page colour options (com.pspdfkit.internal.jni.NativePageColorOptions) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal.jni;

public enum NativePageColorOptions {
    STROKING, FILLING
}
