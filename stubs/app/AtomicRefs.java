// Stand-in for the compiler-synthesized compareAndSet helper (D8's backport of AtomicReference.compareAndSet)
// that app/BlockingFutureValue.java calls; it is in no library: sets the reference when it still holds expect.
package app;

import java.util.concurrent.atomic.AtomicReference;

final class AtomicRefs {
    private AtomicRefs() {
    }

    static <V> boolean compareAndSet(AtomicReference<V> ref, V expect, V update) {
        return ref.compareAndSet(expect, update);
    }
}
