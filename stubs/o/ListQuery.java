// Stand-in for Lightweight-Stream-API's Stream (com.annimon.stream.Stream; served, but its (Params, Iterator)
// constructor is package-private and its params/iterator fields private, which the tree's copies call and read),
// under the name the tree's copies use: the items of a list, walked through the filters put on it.
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListQuery<T> {
    /** What the query was made from (kept for the queries built on it). */
    public final Object source;
    /** The items, as filtered so far. */
    public final Iterator<? extends T> filter;

    public ListQuery(Object source, Iterator<? extends T> filter) {
        this.source = source;
        this.filter = filter;
    }

    public static <T> ListQuery<T> of(Iterable<? extends T> items) {
        return new ListQuery<>(items, items.iterator());
    }

    public List<T> collect() {
        List<T> out = new ArrayList<>();
        while (filter.hasNext()) {
            out.add(filter.next());
        }
        return out;
    }
}
