// Stand-in for the cleaner whose cleanable o/ClosableRegistration.java runs on close (library type,
// not served).
package o;

public final class ReferenceCleaner {
    private ReferenceCleaner() {
    }

    public interface Cleanable {
        void clean();
    }
}
