// Stand-in for Lightweight-Stream-API's ObjFilter (com.annimon.stream.operator.ObjFilter; library not
// served), under the name the tree's copies use: the items of an iterator that pass a predicate.
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilterCriteria<T> implements Iterator<T> {
    private final Iterator<? extends T> items;
    private final Predicate<? super T> predicate;
    private T next;
    private boolean hasNext;

    public FilterCriteria(Iterator<? extends T> items, Predicate<? super T> predicate) {
        this.items = items;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        while (!hasNext && items.hasNext()) {
            T item = items.next();
            if (predicate.test(item)) {
                next = item;
                hasNext = true;
            }
        }
        return hasNext;
    }

    @Override
    public T next() {
        if (!hasNext()) throw new NoSuchElementException();
        hasNext = false;
        return next;
    }
}
