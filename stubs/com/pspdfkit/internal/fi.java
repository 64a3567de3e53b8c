/*
 * Stand-in for PSPDFKit's obfuscated stream data sink com.pspdfkit.internal.fi (PSPDFKit SDK, not served here):
 * writes a generated document's bytes to a stream, which it never closes.
 */
package com.pspdfkit.internal;

import com.pspdfkit.internal.jni.NativeDataSink;

import java.io.IOException;
import java.io.OutputStream;

public final class fi implements NativeDataSink {
    private final OutputStream outputStream;

    public fi(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    @Override
    public boolean writeData(byte[] data) {
        try {
            outputStream.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
