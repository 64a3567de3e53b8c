/*
 * Stand-in for ML Kit's obfuscated protobuf-lite runtime interface zzeg (Internal.EnumVerifier):
 * says whether a number is a known value of an enum field.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface zzeg {
    boolean zza(int number);
}
