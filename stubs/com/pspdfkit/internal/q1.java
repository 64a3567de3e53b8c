/*
 * Stand-in for PSPDFKit's internal annotation property map (com.pspdfkit.internal.q1): values by property key (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import java.util.HashMap;
import java.util.Map;

public class q1 {
    private final Map<Integer, Object> values = new HashMap<>();

    public q1() {
    }

    /** A copy of the other map's values. */
    public q1(q1 other) {
        values.putAll(other.values);
    }

    /** Sets the property's value. */
    public void a(int key, Object value) {
        values.put(key, value);
    }

    /** The property's int value, or the default when it has none. */
    public Integer a(int key, Integer defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** The property's value as the given type, or null when it has none of that type. */
    public <T> T a(int key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** The property's float value, or the default when it has none. */
    public Float a(int key, Float defaultValue) {
        Object value = values.get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }
}
