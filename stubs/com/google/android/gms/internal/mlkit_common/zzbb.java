/*
 * Stand-in for ML Kit common's obfuscated class zzbb (an executor that forwards to another; the served ML Kit
 * common's zzbb is an enum): zza() is the object forwarded to, zzb() it as ExecutorService.
 */
package com.google.android.gms.internal.mlkit_common;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class zzbb implements Executor {
    protected abstract Object zza();

    protected abstract ExecutorService zzb();
}
