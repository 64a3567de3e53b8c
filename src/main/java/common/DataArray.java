/*
 * A Gson JSON array element backed by a public list, with nulls stored as JsonNull. The scalar
 * getters treat a one-element array as that element and throw IllegalStateException otherwise.
 * Equality and hashing follow the list contents in order.
 */
package common;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonNull;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DataArray extends JsonElement implements Iterable<JsonElement> {
    /**
     * The backing list is public, and iteration, size, equals and hashCode all read it directly.
     */
    public final List<JsonElement> items;

    public DataArray() {
        this.items = new ArrayList();
    }

    public DataArray(int capacity) {
        this.items = new ArrayList(capacity);
    }

    /**
     * A null string becomes JsonNull.INSTANCE rather than a primitive wrapping null; the element
     * overload does the same.
     */
    public final void add(String value) {
        this.items.add(value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public final void add(JsonElement element) {
        if (element == null) {
            element = JsonNull.INSTANCE;
        }
        this.items.add(element);
    }

    // JsonElement requires a deep copy: each element is copied in turn.
    @Override
    public final DataArray deepCopy() {
        // The copy is presized to the current element count, and it goes through add, so every
        // element copied stays non-null.
        DataArray copy = new DataArray(this.items.size());
        for (JsonElement element : this.items) {
            copy.add(element.deepCopy());
        }
        return copy;
    }

    public final int size() {
        return this.items.size();
    }

    @Override
    public final Iterator<JsonElement> iterator() {
        return this.items.iterator();
    }

    @Override
    public final Number getAsNumber() {
        // An array must hold exactly one element to convert, and this holds for every scalar
        // getter below; for example, [7] yields 7, while [] or [1,2] throws IllegalStateException.
        if (this.items.size() == 1) {
            return this.items.get(0).getAsNumber();
        }
        throw new IllegalStateException();
    }

    @Override
    public final String getAsString() {
        if (this.items.size() == 1) {
            return this.items.get(0).getAsString();
        }
        throw new IllegalStateException();
    }

    @Override
    public final long getAsLong() {
        if (this.items.size() == 1) {
            return this.items.get(0).getAsLong();
        }
        throw new IllegalStateException();
    }

    @Override
    public final int getAsInt() {
        if (this.items.size() == 1) {
            return this.items.get(0).getAsInt();
        }
        throw new IllegalStateException();
    }

    @Override
    public final boolean getAsBoolean() {
        if (this.items.size() == 1) {
            return this.items.get(0).getAsBoolean();
        }
        throw new IllegalStateException();
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another DataArray can be equal, and the lists are compared element by element in
        // order.
        return obj == this || ((obj instanceof DataArray) && ((DataArray) obj).items.equals(this.items));
    }

    @Override
    public final int hashCode() {
        // This uses the same list that equals compares, so equal arrays hash alike.
        return this.items.hashCode();
    }
}
