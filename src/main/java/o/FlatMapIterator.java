/*
 * Walks a source iterator and maps each item to an attacher whose iterator field supplies the
 * output elements. computeNext hands those elements out one at a time by filling the inherited
 * nextValue and hasNextValue. At most one attacher is open at a time: the previous one is closed
 * before the next source item is mapped, and the last one is closed when the source runs dry.
 */
package o;

import java.util.Iterator;

// Flattens the iterators produced by the mapper, closing each attacher once it is used up.
public final class FlatMapIterator<T, R> extends SavedStateHandleController<R> {
    /**
     * Points at the current attacher's iterator and keeps pointing at it after it is exhausted,
     * until a non-null attacher replaces it.
     */
    private Iterator<? extends R> innerIterator;
    /**
     * Attacher whose iterator is being drained; it is closed before it is replaced or once the
     * source ends.
     */
    private SavedStateHandleAttacher<? extends R> currentAttacher;
    private final Iterator<? extends T> sourceIterator;
    private final Mapper<? super T, ? extends SavedStateHandleAttacher<? extends R>> mapper;

    public FlatMapIterator(Iterator<? extends T> sourceIterator,
                           Mapper<? super T, ? extends SavedStateHandleAttacher<? extends R>> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public final void computeNext() {
        // Fast path that keeps draining the current inner iterator without advancing the source.
        if (innerIterator != null && innerIterator.hasNext()) {
            nextValue = innerIterator.next();
            hasNextValue = true;
        } else {
            while (sourceIterator.hasNext()) {
                if (innerIterator == null || !innerIterator.hasNext()) {
                    // Closes the drained attacher before mapping the next item, so with source [a,
                    // b] where a maps to an empty iterator, a's attacher is closed here before b
                    // is mapped.
                    if (currentAttacher != null) {
                        currentAttacher.close();
                        currentAttacher = null;
                    }
                    T sourceItem = sourceIterator.next();
                    SavedStateHandleAttacher<? extends R> attacher = mapper.apply(sourceItem);
                    // A null attacher leaves the old, exhausted iterator in place, so the loop
                    // moves on to the next source item.
                    if (attacher != null) {
                        innerIterator = attacher.iterator;
                        currentAttacher = attacher;
                    }
                }
                if (innerIterator != null && innerIterator.hasNext()) {
                    nextValue = innerIterator.next();
                    hasNextValue = true;
                    return;
                }
            }
            // The source and the inner iterator are both exhausted, so the end is signalled and
            // the last attacher is released.
            hasNextValue = false;
            if (currentAttacher != null) {
                currentAttacher.close();
                currentAttacher = null;
            }
        }
    }
}
