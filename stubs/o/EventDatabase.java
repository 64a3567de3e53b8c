// Stand-in for the function type of datatransport's SQLiteEventStore (package-private in the served
// transport-runtime), implemented by o/CursorLongReader.java and o/OpenTimeoutHandler.java.
package o;

public final class EventDatabase {
    private EventDatabase() {
    }

    public interface Transform {
        Object apply(Object value);
    }
}
