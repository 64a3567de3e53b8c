/*
 * Stand-in for ML Kit's obfuscated protobuf-lite runtime list zzeh (Internal.FloatList): a float list field.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzeh extends zzek {
    static final zzeh EMPTY = new zzeh();

    private zzeh() {
        super(false);
    }
}
