/*
 * Encoder for MessagingEvent that writes the event's payload as one field named
 * messagingClientEvent. The field descriptor is built once at class load and carries the
 * annotation that zzv produces after being given 1.
 */
package com.google.android.gms.internal.firebase_messaging;

import java.io.IOException;

import o.FieldDescriptor;
import o.MessagingEvent;
import o.ObjectEncoder;
import o.ObjectEncoderContext;

final class zzb implements ObjectEncoder {
    private static final FieldDescriptor zzb;
    static final zzb zza;

    static {
        zza = new zzb();
        FieldDescriptor.Builder builder = FieldDescriptor.builder("messagingClientEvent");
        zzv protoAnnotation = new zzv();
        protoAnnotation.zza(1);
        zzb = builder.read(protoAnnotation.zzb()).build();
    }

    private zzb() {
        super();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(zzb, ((MessagingEvent) obj).getPayload());
    }
}
