/*
 * Stand-in for ML Kit's obfuscated protobuf-lite runtime class zzdw (GeneratedMessageLite.Builder):
 * zza is the message being built, zzb says it was handed out by zzj() (build), after which the
 * next setter first copies it (zzo, copy-on-write) so a built message never changes.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class zzdw<M extends zzec, B extends zzdw<M, B>> implements zzfm {
    private final M defaultInstance;
    public M zza;
    public boolean zzb;

    @SuppressWarnings("unchecked")
    protected zzdw(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.zza = (M) defaultInstance.zzg(4, null, null);
        this.zzb = false;
    }

    /** Copies the message being built into a fresh one, field by field. */
    @SuppressWarnings("unchecked")
    protected void zzo() {
        M copy = (M) defaultInstance.zzg(4, null, null);
        for (Class<?> type = zza.getClass(); type != zzec.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(copy, field.get(zza));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        zza = copy;
    }

    /** Builds: hands out the message; a later setter works on a copy. */
    public M zzj() {
        zzb = true;
        return zza;
    }
}
