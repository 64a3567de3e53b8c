// Stand-in for the mapping function that app/AlwaysTrueMapper.java implements (library type, not
// served).
package app;

public interface ValueMapper {
    Object map(Object value);
}
