/*
 * Stand-in for ML Kit's obfuscated protobuf-lite runtime class zzfm (MessageLiteOrBuilder): the
 * served ML Kit barcode AAR has a class of this name with another meaning, so the tree's copies
 * get this plain marker interface.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface zzfm {
}
