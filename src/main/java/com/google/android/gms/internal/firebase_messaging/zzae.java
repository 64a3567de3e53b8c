/*
 * Holds the object-encoder map, value-encoder map and fallback encoder copied out of zzad. Each
 * zza call builds a new zzab over the given stream and hands it the object to encode with these
 * three.
 */
package com.google.android.gms.internal.firebase_messaging;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import o.ObjectEncoder;
import o.ValueEncoder;

public final class zzae {
    private final Map<Class<?>, ValueEncoder<?>> zzb;

    public final void zza(Object obj, OutputStream outputStream) throws IOException {
        // A fresh zzab per call, so nothing held by one instance carries over to the next call.
        new zzab(outputStream, this.zza, this.zzb, this.zzc).zzf(obj);
    }

    private final Map<Class<?>, ObjectEncoder<?>> zza;
    private final ObjectEncoder<Object> zzc;
    zzae(Map<Class<?>, ObjectEncoder<?>> map, Map<Class<?>, ValueEncoder<?>> map2, ObjectEncoder<Object> objectEncoder) {
        this.zza = map;
        this.zzb = map2;
        this.zzc = objectEncoder;
    }
}
