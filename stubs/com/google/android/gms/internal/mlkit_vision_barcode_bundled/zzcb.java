/*
 * Stand-in for ML Kit's obfuscated generated message zzcb (a barcode-scanning option or result
 * message): the tree's copies name it only as a field type or in their message info.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzcb {
}
