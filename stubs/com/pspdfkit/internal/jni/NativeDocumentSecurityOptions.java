/*
 * Stand-in for PSPDFKit's native security options of a saved document (password, permissions)
 * (com.pspdfkit.internal.jni.NativeDocumentSecurityOptions) (PSPDFKit SDK, not served here): no member is read.
 */
package com.pspdfkit.internal.jni;

public class NativeDocumentSecurityOptions {
}
