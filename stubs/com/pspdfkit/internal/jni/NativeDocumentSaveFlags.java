/*
 * Stand-in for PSPDFKit's native save flags (com.pspdfkit.internal.jni.NativeDocumentSaveFlags) (PSPDFKit SDK, not
 * served here): the tree's code only passes an empty set.
 */
package com.pspdfkit.internal.jni;

public enum NativeDocumentSaveFlags {
}
