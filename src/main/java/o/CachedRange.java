/*
 * Holds a start and end index and leaves applying that range to a RangeTarget up to subclasses.
 */
package o;

public abstract class CachedRange {
    public int startIndex;
    public int endIndex;

    public CachedRange() {
    }

    public CachedRange(int i, int i2) {
        this.startIndex = i;
        this.endIndex = i2;
    }

    public abstract void apply(RangeTarget target);
}
