/*
 * Source that runs a Reader and returns the reader's typed result.
 */
package o;

public interface ReadableSource
{
    <T> T read(final Reader<T> reader);
    
    public interface Reader<T>
    {
        T read();
    }
}
