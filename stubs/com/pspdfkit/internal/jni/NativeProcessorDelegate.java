/*
 * Stand-in for PSPDFKit's native processor delegate (com.pspdfkit.internal.jni.NativeProcessorDelegate) (PSPDFKit SDK,
 * not served here): hears when a processing run ends.
 */
package com.pspdfkit.internal.jni;

public interface NativeProcessorDelegate {
    void completion(boolean success, String error);
}
