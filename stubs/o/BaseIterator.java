// Stand-in for the iterator base of o/MappingIterator.java (Lightweight-Stream-API's LsaIterator,
// served as com.annimon:stream:1.2.2, but the tree names its step nextItem, not nextIteration): next() hands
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
