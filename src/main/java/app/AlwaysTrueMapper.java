/*
 * Maps every input, null included, to Boolean.TRUE without reading it.
 */
package app;

public final class AlwaysTrueMapper implements ValueMapper {
    @Override
    public final Object map(Object obj) {
        return Boolean.TRUE;
    }
}
