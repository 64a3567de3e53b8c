package o;

import java.util.Iterator;

public final class MappingIterator<T, R> extends BaseIterator<R> {
    private final ItemFunction<? super T, ? extends R> mapper;
    private final Iterator<? extends T> source;

    public MappingIterator(Iterator<? extends T> it, ItemFunction<? super T, ? extends R> mapper) {
        this.source = it;
        this.mapper = mapper;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final R nextItem() {
        // The mapper runs each time an item is pulled, never ahead of time.
        return this.mapper.apply(this.source.next());
    }
}
