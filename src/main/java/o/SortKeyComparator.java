package o;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
  @Override
    public final int compare(Object o1, Object o2) {
        SortedEntries.SortedEntry entry1 = (SortedEntries.SortedEntry)o1;
        SortedEntries.SortedEntry entry2 = (SortedEntries.SortedEntry)o2;
        return entry1.sortKey().compareTo(entry2.sortKey());
    }
}
