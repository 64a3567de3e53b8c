/*
 * Holds an immutable map from class to value, copied from the Builder's HashMap at construction so
 * that later changes to the Builder do not reach it.
 */
package app;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TypedValues {
    public final Map<Class<?>, Object> values;

    public static final class Builder {
        final Map<Class<?>, Object> values = new HashMap();

        Builder() {
        }
    }

    public TypedValues(Builder builder) {
        this.values = Collections.unmodifiableMap(new HashMap(builder.values));
    }
}
