/*
 * Stand-in for ML Kit's obfuscated protobuf-lite runtime class zzdn (ExtensionRegistryLite): the
 * extensions known while parsing; the tree's copies only pass it on.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdn {
}
