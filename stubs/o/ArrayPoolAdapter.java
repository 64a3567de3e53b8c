// Stand-in for Glide's package-private ArrayAdapterInterface, implemented by
// o/IntArrayPoolFactory.java.
package o;

public interface ArrayPoolAdapter<T> {
    int getArrayLength(Object array);

    Object newArray(int length);

    String getTag();

    int getElementSizeInBytes();
}
