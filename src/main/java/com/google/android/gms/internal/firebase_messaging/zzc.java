/*
 * Encoder for zze that writes the MessagingEvent returned by zzc() as one field named
 * messagingClientEventExtension. Unlike zzb's field, this descriptor carries no annotation.
 */
package com.google.android.gms.internal.firebase_messaging;

import java.io.IOException;

import o.FieldDescriptor;
import o.ObjectEncoder;
import o.ObjectEncoderContext;

final class zzc implements ObjectEncoder {
    private static final FieldDescriptor zzb;
    static final zzc zza;

    static {
        zza = new zzc();
        zzb = FieldDescriptor.of("messagingClientEventExtension");
    }

    private zzc() {
        super();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(zzb, ((zze) obj).zzc());
    }
}
