// Stand-in for Markwon ext-tables' TableRowSpan (markwon ext-tables is not served): its Invalidator,
// which o/AttachCallback.java implements.
package o;

public class TableRowSpan {
    public interface Invalidator {
        void invalidate();
    }
}
