/*
 * Cache key backed by a map from option keys to values. Equality and hashing follow the map, and
 * the digest feeds each key's bytes and its value to that key's updater.
 */
package o;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final CompactArrayMap<OptionKey<?>, Object> values = new OptionsMap<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            // Keys and values are stored interleaved in the map's entry array
            Object[] entries = this.values.entries;
            // Entry i has its key at index 2i and its value at 2i+1. For i = 3, the key is
            // entries[6] and the value is entries[7].
            int keyIndex = i << 1;
            OptionKey keyAt = (OptionKey) entries[keyIndex];
            Object valueAt = this.values.entries[keyIndex + 1];
            OptionKey.Updater updater = keyAt.updater;
            // The key string is encoded with CacheKey.CHARSET only on the first digest and is then
            // cached on the key for later digests.
            if (keyAt.keyBytes == null) {
                keyAt.keyBytes = keyAt.key.getBytes(CacheKey.CHARSET);
            }
            updater.update(keyAt.keyBytes, valueAt, messageDigest);
        }
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
