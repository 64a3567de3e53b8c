// Stand-in for the entry type that o/SortKeyComparator.java orders (library type, not served).
package o;

public final class SortedEntries {
    public interface SortedEntry {
        String sortKey();
    }
}
