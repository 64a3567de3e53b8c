/*
 * Stand-in for ML Kit's obfuscated protobuf-lite runtime class zzdb (ByteString): an unchangeable
 * run of bytes; only zzb, the empty one, is made.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdb {
    public static final zzdb zzb = new zzdb();

    private zzdb() {
    }
}
