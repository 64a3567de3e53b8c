// Stand-in for Lightweight-Stream-API's ObjFilter (com.annimon.stream.operator; library not served), under
// the name the tree's copies use: the items of an iterator that pass a predicate.
package common;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilteringIterator<T> implements Iterator<T> {
    private final Iterator<? extends T> source;
    private final o.Predicate<? super T> predicate;
    private boolean hasNext;
    private T next;

    public FilteringIterator(Iterator<? extends T> source, o.Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
        advance();
    }

    private void advance() {
        hasNext = false;
        while (source.hasNext()) {
            T item = source.next();
            if (predicate.test(item)) {
                next = item;
                hasNext = true;
                return;
            }
        }
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public T next() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        T item = next;
        advance();
        return item;
    }
}
