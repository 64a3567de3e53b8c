/*
 * Pairs a fixed start and end value with a mutable enabled flag, initially true.
 */
package o;

public class ItemRange {
    public final int end;
    public boolean enabled = true;
    public final int start;

    public ItemRange(int i, int i2) {
        this.start = i;
        this.end = i2;
    }
}
