/*
 * Stand-in for ML Kit's obfuscated protobuf-lite runtime list zzek (Internal.ProtobufList): a list
 * field of a message; zzc() says whether it may still change (the shared empty one may not).
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.ArrayList;

public class zzek extends ArrayList<Object> {
    static final zzek EMPTY = new zzek(false);

    private final boolean modifiable;

    zzek(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public final boolean zzc() {
        return modifiable;
    }

    @Override
    public boolean add(Object element) {
        check();
        return super.add(element);
    }

    @Override
    public Object set(int index, Object element) {
        check();
        return super.set(index, element);
    }

    private void check() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
