// Stand-in for the function type of datatransport's SQLiteEventStore (package-private in the served
// transport-runtime), implemented by o/ExecuteSqlFunction.java and o/FirstLongFunction.java.
package o;

public final class LocalEventStore {
    private LocalEventStore() {
    }

    public interface DbFunction {
        Object apply(Object input);
    }
}
