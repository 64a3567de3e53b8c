// Stand-in for Glide's package-private ArrayAdapterInterface, implemented by
// app/ByteArrayAdapter.java.
package app;

public interface PoolArrayAdapter<T> {
    int getArrayLength(Object array);

    Object newArray(int length);

    String getTag();

    int getElementSizeInBytes();
}
