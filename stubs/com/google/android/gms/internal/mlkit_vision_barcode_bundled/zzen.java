/*
 * Stand-in for ML Kit's obfuscated protobuf-lite runtime exception zzen
 * (InvalidProtocolBufferException): bytes that could not be read as a message.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.io.IOException;

public class zzen extends IOException {
    public zzen(String message) {
        super(message);
    }
}
