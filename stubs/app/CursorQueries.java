// Stand-in for datatransport's SQLiteEventStore pieces that app/EntryGroupingReader.java uses (its package-private
// Function type and private Metadata row, renamed; not reachable in the served transport-runtime).
package app;

public final class CursorQueries {
    private CursorQueries() {
    }

    public interface RowReader {
        Object doWork(Object cursor);
    }

    /** One metadata row of an event (nothing reads its key or value back). */
    public static final class Entry {
        Entry(String key, String value, byte unused) {
        }
    }
}
