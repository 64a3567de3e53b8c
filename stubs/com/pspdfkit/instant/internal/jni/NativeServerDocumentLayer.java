/*
 * Stand-in for PSPDFKit Instant's native document layer on the server
 * (com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer) (PSPDFKit SDK, not served here): only the members
 * the tree's code calls.
 */
package com.pspdfkit.instant.internal.jni;

public class NativeServerDocumentLayer {
}
