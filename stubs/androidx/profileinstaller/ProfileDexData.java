// Stand-in: a public handle on profileinstaller 1.3.1's package-private DexProfileData, for app/Profile.kt.
package androidx.profileinstaller;

public final class ProfileDexData {
    private ProfileDexData() {
    }

    /** One dex file's profile data, as the library reads it. */
    public static final class Entry {
        final DexProfileData data;

        Entry(DexProfileData data) {
            this.data = data;
        }
    }

    static Entry[] wrap(DexProfileData[] data) {
        if (data == null) return null;
        Entry[] entries = new Entry[data.length];
        for (int i = 0; i < data.length; i++) entries[i] = new Entry(data[i]);
        return entries;
    }

    static DexProfileData[] unwrap(Entry[] entries) {
        if (entries == null) return null;
        DexProfileData[] data = new DexProfileData[entries.length];
        for (int i = 0; i < entries.length; i++) data[i] = entries[i].data;
        return data;
    }
}
