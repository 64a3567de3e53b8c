/*
 * Stand-in for ML Kit's obfuscated protobuf-lite runtime class zzdb (ByteString): an unchangeable
 * run of bytes; zzb is the empty one.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdb {
    public static final zzdb zzb = new zzdb(new byte[0]);

    private final byte[] bytes;

    private zzdb(byte[] bytes) {
        this.bytes = bytes;
    }
}
