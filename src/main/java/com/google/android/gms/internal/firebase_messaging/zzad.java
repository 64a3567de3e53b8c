/*
 * Collects encoders keyed by class and snapshots them into a zzae. Registering one kind of encoder
 * for a class removes the other kind, so each class keeps only the kind registered last. zza
 * copies both maps, so registrations made after an engine is built do not reach that engine.
 */
package com.google.android.gms.internal.firebase_messaging;

import java.util.HashMap;
import java.util.Map;

import o.ObjectEncoder;
import o.EncoderRegistry;
import o.ValueEncoder;

public final class zzad implements EncoderRegistry {
    public static final int zza;
    private static final ObjectEncoder<Object> zzb;
    private final Map<Class<?>, ObjectEncoder<?>> zzc = new HashMap();
    private final Map<Class<?>, ValueEncoder<?>> zzd = new HashMap();
    /**
     * Used for classes with neither kind of encoder; it is zzac's encoder, which always throws.
     */
    private final ObjectEncoder<Object> zze = zzb;

    static {
        zza = 0;
        zzb = zzac.zza;
    }

    @Override
    public final EncoderRegistry registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.zzc.put(cls, objectEncoder);
        this.zzd.remove(cls);
        return this;
    }

    public final zzae zza() {
        return new zzae(new HashMap(this.zzc), new HashMap(this.zzd), this.zze);
    }

    public final EncoderRegistry registerEncoder(Class cls, ValueEncoder valueEncoder) {
        this.zzd.put(cls, valueEncoder);
        this.zzc.remove(cls);
        return this;
    }
}
