package o;

import java.util.Iterator;

/**
 * Iterator wrapper which will lazy get iterator from iterable on first usage.
 *
 * @param <T> type of objects iterated
 */
public final class LazyIterator<T> implements Iterator<T> {

    /**
     * The iterator is requested on the first call to any method, so creating this wrapper never
     * touches the iterable.
     */
    private final Iterable<? extends T> iterable;

    private Iterator<? extends T> delegate;

    public LazyIterator(Iterable<? extends T> iterable) {
        this.iterable = iterable;
    }

    @Override
    public final boolean hasNext() {
        // Each method creates the delegate if needed, so the first call may be remove without
        // hasNext.
        if (delegate == null) {
            delegate = iterable.iterator();
        }
        return delegate.hasNext();
    }

    @Override
    public final T next() {
        if (delegate == null) {
            delegate = iterable.iterator();
        }
        return delegate.next();
    }

    @Override
    public final void remove() {
        if (delegate == null) {
            delegate = iterable.iterator();
        }
        delegate.remove();
    }
}
