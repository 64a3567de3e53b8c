/*
 * Stand-in for PSPDFKit's native description of a document's data (com.pspdfkit.internal.jni.NativeDataDescriptor)
 * (PSPDFKit SDK, not served here): no caller reads a member of it.
 */
package com.pspdfkit.internal.jni;

public class NativeDataDescriptor {
}
