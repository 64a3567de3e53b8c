/*
 * Stand-in for ML Kit's obfuscated protobuf-lite runtime class zzec (GeneratedMessageLite): the
 * base of the tree's generated message copies. Each message answers zzg(method) as protobuf-lite
 * does (1 is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance).
 * The schema string is kept as given; nothing is parsed or serialised here.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zzec<M extends zzec<M, B>, B extends zzdw<M, B>> implements zzfm {
    private static final Map<Class<?>, zzec> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** Registers the default instance of a message class. */
    protected static void zzS(Class<?> type, zzec defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** The message info: the default instance, its schema string and field objects. */
    protected static Object zzR(zzec defaultInstance, String info, Object[] objects) {
        return new Object[]{defaultInstance, info, objects};
    }

    /** The shared empty, unchangeable list (emptyProtobufList) and float list. */
    protected static zzek zzO() {
        return zzek.EMPTY;
    }

    protected static zzeh zzL() {
        return zzeh.EMPTY;
    }

    /** A changeable copy of a list field (mutableCopy), with room for one more element. */
    protected static zzek zzP(zzek list) {
        zzek copy = new zzek(true);
        copy.ensureCapacity(list.size() + 1);
        copy.addAll(list);
        return copy;
    }

    /** A new builder of this message's type. */
    public final zzdw zzF() {
        return (zzdw) zzg(5, null, null);
    }

    public abstract Object zzg(int method, Object arg0, Object arg1);
}
