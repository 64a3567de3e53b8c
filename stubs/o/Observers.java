// Stand-in for the observer type that o/ObserverRegistry.java registers (library type, not served).
package o;

public final class Observers {
    public interface Observer {
    }
}
