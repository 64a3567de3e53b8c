package common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The element list is public and mutable, so callers can change contents directly; only the add
 * methods apply the null handling.
 */
public final class DataArray extends DataElement implements Iterable<DataElement> {
    public final List<DataElement> items;

    public DataArray() {
        this.items = new ArrayList();
    }

    public DataArray(int capacity) {
        this.items = new ArrayList(capacity);
    }

    /**
     * A null string becomes DataNull.INSTANCE rather than a primitive wrapping null; the element
     * overload does the same.
     */
    public final void add(String value) {
        this.items.add(value == null ? DataNull.INSTANCE : new DataPrimitive(value));
    }

    public final void add(DataElement element) {
        if (element == null) {
            element = DataNull.INSTANCE;
        }
        this.items.add(element);
    }

    public final int size() {
        return this.items.size();
    }

    @Override
    public final Iterator<DataElement> iterator() {
        return this.items.iterator();
    }

    @Override
    public final Number getAsNumber() {
        // Scalar reads only work on a one-element array and delegate to that element; empty or
        // longer arrays throw IllegalStateException, as in every getAs method here.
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
        // Order-sensitive element-wise comparison through List.equals, consistent with hashCode.
        return obj == this || ((obj instanceof DataArray) && ((DataArray) obj).items.equals(this.items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
