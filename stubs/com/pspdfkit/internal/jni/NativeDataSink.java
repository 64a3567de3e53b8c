/*
 * Stand-in for PSPDFKit's native data sink (com.pspdfkit.internal.jni.NativeDataSink) (PSPDFKit SDK, not served here):
 * where a generated document's bytes go.
 */
package com.pspdfkit.internal.jni;

public interface NativeDataSink {
    boolean writeData(byte[] data);
}
