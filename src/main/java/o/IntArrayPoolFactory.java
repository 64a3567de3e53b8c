/*
 * Implements ArrayPoolAdapter for int arrays. getArrayLength casts its argument, so it accepts
 * only int[]. Each element is counted as 4 bytes.
 */
package o;

public final class IntArrayPoolFactory implements ArrayPoolAdapter<int[]> {
    @Override
    public final int getArrayLength(Object array) {
        return ((int[]) array).length;
    }

    @Override
    public final Object newArray(int length) {
        return new int[length];
    }

    @Override
    public final String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public final int getElementSizeInBytes() {
        return 4;
    }
}
