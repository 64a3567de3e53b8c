// Stand-in for the producer and function types of datatransport's SQLiteEventStore lock retry
// (package-private in the served transport-runtime), implemented by o/BeginTransactionSupplier.java
// and o/LockTimeoutMapper.java.
package o;

public final class DatabaseLockRetry {
    private DatabaseLockRetry() {
    }

    public interface Producer {
        Object produce();
    }

    public interface Function {
        Object apply(Object value);
    }
}
