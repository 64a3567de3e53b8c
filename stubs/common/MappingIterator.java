// Stand-in for Lightweight-Stream-API's ObjMap (com.annimon.stream.operator; library not served), under
// the name the tree's copies use: the items of an iterator, each mapped.
package common;

import java.util.Iterator;

public class MappingIterator<T, R> implements Iterator<R> {
    private final Iterator<? extends T> source;
    private final Mapper<? super T, ? extends R> mapper;

    public MappingIterator(Iterator<? extends T> source, Mapper<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public R next() {
        return mapper.apply(source.next());
    }
}
