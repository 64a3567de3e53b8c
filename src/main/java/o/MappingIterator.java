/*
 * Lazily transforms each element of the source iterator with mapper; hasNext delegates directly,
 * so the mapped sequence is exactly as long as the source.
 */
package o;

import com.annimon.stream.function.Function;

import java.util.Iterator;

public final class MappingIterator<T, R> extends BaseIterator<R> {
    private final Function<? super T, ? extends R> mapper;
    private final Iterator<? extends T> source;

    public MappingIterator(Iterator<? extends T> it, Function<? super T, ? extends R> mapper) {
        this.source = it;
        this.mapper = mapper;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final R nextItem() {
        // The mapper runs only when an element is taken here, once per source element.
        return this.mapper.apply(this.source.next());
    }
}
