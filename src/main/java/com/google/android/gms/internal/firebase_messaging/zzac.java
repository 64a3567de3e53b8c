/*
 * Fallback object encoder that rejects every value: encode builds a message from the value's
 * canonical class name and throws an EncodingException, so a type with no registered encoder fails
 * instead of writing nothing.
 */
package com.google.android.gms.internal.firebase_messaging;

import com.google.firebase.encoders.EncodingException;

import o.ObjectEncoder;

final class zzac implements ObjectEncoder {
    static final ObjectEncoder zza;

    static {
        zza = new zzac();
    }

    private zzac() {
        super();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null obj throws NullPointerException here, before the EncodingException is built.
        String canonicalName = obj.getClass().getCanonicalName();
        int index = zzad.zza;
        String str = "Couldn't find encoder for type ";
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(str).length() + String.valueOf(canonicalName).length());
        stringBuilder.append(str);
        stringBuilder.append(canonicalName);
        throw new EncodingException(stringBuilder.toString());
    }
}
