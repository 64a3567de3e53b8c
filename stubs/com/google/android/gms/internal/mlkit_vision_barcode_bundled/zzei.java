/*
 * Stand-in for ML Kit's obfuscated protobuf-lite runtime list zzei (Internal.IntList): an int list field.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzei extends zzek {
    static final zzei EMPTY = new zzei();

    private zzei() {
        super(false);
    }
}
