// Stand-in for the iterator base of o/MappingIterator.java (library type, not served): next() hands
// out nextItem(); removal is not supported.
package o;

import java.util.Iterator;

public abstract class BaseIterator<R> implements Iterator<R> {
    public abstract R nextItem();

    @Override
    public final R next() {
        return nextItem();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
