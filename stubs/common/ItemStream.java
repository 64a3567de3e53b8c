// Stand-in for Lightweight-Stream-API's Stream (com.annimon.stream.Stream; served, but its (Params, Iterator)
// constructor is package-private and its params/iterator fields private, which the tree's copies call and read),
// under the name the tree's copies use: a stream over an iterator, with its params (close handlers; none here).
package common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemStream<T> {
    public final Object params;
    public final Iterator<? extends T> iterator;

    public ItemStream(Object params, Iterator<? extends T> iterator) {
        this.params = params;
        this.iterator = iterator;
    }

    public static <T> ItemStream<T> of(Iterable<? extends T> items) {
        return new ItemStream<>(null, items.iterator());
    }

    public List<T> toList() {
        List<T> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
