/*
 * Stand-in for PSPDFKit's native form option (com.pspdfkit.internal.jni.NativeFormOption) (PSPDFKit SDK, not served
 * here): one choice of a list or combo box. Only the engine makes them, so a form control here has none.
 */
package com.pspdfkit.internal.jni;

public class NativeFormOption {
}
