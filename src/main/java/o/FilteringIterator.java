/*
 * Wraps an iterator and yields only the elements that pass the predicate, looking ahead one
 * element at a time. hasNext advances the source to the next match and caches it in pending; next
 * returns that cached element and clears hasPeeked so that the following hasNext advances again.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

public final class FilteringIterator<T> implements Iterator<T> {
    private final Predicate<? super T> predicate;
    private final Iterator<? extends T> source;
    private boolean nextAvailable;
    private T pending;
    private boolean hasPeeked;

    public FilteringIterator(Iterator<? extends T> iterator, Predicate<? super T> predicate) {
        this.source = iterator;
        this.predicate = predicate;
    }

    @Override
    public final boolean hasNext() {
        // Repeated hasNext calls without a next in between consume no further source elements.
        if (!hasPeeked) {
            nextAvailable = false;
            while (source.hasNext()) {
                T next = source.next();
                pending = next;
                if (predicate.test(next)) {
                    nextAvailable = true;
                    break;
                }
            }
            // Set even when nothing matched, so later calls return false without polling the
            // exhausted source.
            hasPeeked = true;
        }
        return nextAvailable;
    }

    @Override
    public final T next() {
        if (!hasPeeked) {
            nextAvailable = hasNext();
        }
        if (!nextAvailable) {
            throw new NoSuchElementException();
        }
        // Clearing the flag makes the following hasNext fetch a fresh element instead of returning
        // this one again.
        hasPeeked = false;
        return pending;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
