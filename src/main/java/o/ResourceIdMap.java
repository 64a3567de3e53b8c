/*
 * Builds a two-way lookup between resource names and integer ids by reading, through reflection,
 * the public static int fields of id classes. Subclasses supply the framework id class and the
 * name of the app's id class. populate fills the name map and then derives the reverse map from
 * it, so it must run before any lookup, as PackageResourceIdMap does in its constructor. Framework
 * names carry an "android:" prefix and app names carry none, so both share one map.
 */
package o;

import android.content.Context;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public abstract class ResourceIdMap implements PixelOpacity {
    /**
     * Keys are "android:name" for framework ids and bare names for app ids.
     */
    private final Map<String, Integer> nameToId = new HashMap<>();
    /**
     * Reverse of nameToId; when two names share an id, the entry the HashMap iterates last wins.
     */
    private final SparseArray<String> idToName = new SparseArray<>();

    protected ResourceIdMap(Context context) {
    }

    @Override
    public final boolean contains(String resourceName) {
        return nameToId.containsKey(resourceName);
    }

    @Override
    public final int getId(String resourceName) {
        // The name must be present (check with contains first), since a missing name yields null
        // and the unboxing below throws a NullPointerException.
        Integer id = nameToId.get(resourceName);
        return id.intValue();
    }

    @Override
    public final String getName(int resourceId) {
        // Returns null for an id that no field mapped.
        return idToName.get(resourceId);
    }

    private static void addFields(Class<?> resourceIdClass, String prefix, Map<String, Integer> map) {
        try {
            Field[] fields = resourceIdClass.getFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                // Only static int fields are taken as ids, and getInt(null) works because the
                // field is static.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == Integer.TYPE) {
                    String name = field.getName();
                    int resourceId = field.getInt(null);
                    String qualifiedName = name;
                    // Field "title" read with prefix "android" becomes "android:title", while a
                    // null prefix keeps it as "title".
                    if (prefix != null) {
                        qualifiedName = prefix + ":" + name;
                    }
                    map.put(qualifiedName, Integer.valueOf(resourceId));
                }
            }
        } catch (IllegalAccessException e) {
            EncodeStrategy.write();
        }
    }

    // Collects the framework ids under "android:" and the app's own ids without a prefix.
    protected final void populate() {
        // Clearing first makes a repeated call rebuild the maps instead of keeping stale entries.
        nameToId.clear();
        idToName.clear();

        addFields(getRClass(), "android", nameToId);
        String rClassName = getRClassName();
        try {
            // The app's class is loaded by name, so if it is missing the failure is reported and
            // only framework ids remain.
            Class<?> rClass = Class.forName(rClassName);
            addFields(rClass, null, nameToId);
        } catch (ClassNotFoundException e) {
            EncodeStrategy.onClassNotFound();
            EncodeStrategy.onLookupFailed();
        }

        // The reverse map is built only after both classes are read, so it covers every collected
        // name.
        for (Map.Entry<String, Integer> entry : nameToId.entrySet()) {
            idToName.put(entry.getValue(), entry.getKey());
        }
    }

    protected abstract Class<?> getRClass();

    protected abstract String getRClassName();

    public static final class PackageResourceIdMap extends ResourceIdMap {
        private final String packageName;

        public PackageResourceIdMap(String packageName, Context context) {
            super(context);
            this.packageName = packageName;
            populate();
        }

        @Override
        protected final Class<?> getRClass() {
            return android.R.id.class;
        }

        @Override
        protected final String getRClassName() {
            // Binary name of the nested id class, so package "a.b" gives "a.b.R$id".
            return packageName + ".R$id";
        }
    }
}
