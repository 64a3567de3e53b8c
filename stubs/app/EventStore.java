// Stand-in for the function type of datatransport's SQLiteEventStore (package-private in the served
// transport-runtime), implemented by app/OldEventsDeleter.java.
package app;

public final class EventStore {
    private EventStore() {
    }

    public interface Function {
        Object apply(Object database);
    }
}
