/*
 * Configurator that binds the three encoders to their types: zzc for zze, zzb for MessagingEvent
 * and zza for MessagingClientEvent. zze runs it once on a new zzad to build its shared engine.
 */
package com.google.android.gms.internal.firebase_messaging;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

import o.MessagingEvent;
import o.EncoderRegistry;
import o.Configurator;

public final class zzd implements Configurator {
    public static final Configurator zza_3;

    static {
        zza_3 = new zzd();
    }

    private zzd() {
        super();
    }

    @Override
    public final void configure(EncoderRegistry<?> encoderRegistry) {
        encoderRegistry.registerEncoder(zze.class, zzc.zza);
        encoderRegistry.registerEncoder(MessagingEvent.class, zzb.zza);
        encoderRegistry.registerEncoder(MessagingClientEvent.class, zza.zza);
    }
}
