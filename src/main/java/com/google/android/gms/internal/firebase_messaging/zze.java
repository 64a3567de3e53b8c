/*
 * Base type whose subclasses supply a MessagingEvent through zzc(). At class load it runs zzd's
 * configuration on a zzad and keeps the resulting engine, which both static methods use to
 * serialize objects.
 */
package com.google.android.gms.internal.firebase_messaging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import o.MessagingEvent;

public abstract class zze {
    private static final zzae zza;

    static {
        zzad encoderConfig = new zzad();
        zzd.zza_3.configure(encoderConfig);
        zza = encoderConfig.zza();
    }

    private zze() {
        super();
    }

    public static byte[] zza(Object obj) {
        zzae encodingEngine = zza;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encodingEngine.zza(obj, byteArrayOutputStream);
        } catch (IOException ignored) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Unlike zza, this lets stream and encoding errors reach the caller.
     */
    public static void zzb(Object obj, OutputStream outputStream) throws IOException {
        zza.zza(obj, outputStream);
    }

    public abstract MessagingEvent zzc();
}
