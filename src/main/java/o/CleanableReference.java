package o;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Watches an object for a {@link ReferenceCleaner}: once the object is gone, clean() runs its
 * cleanup once and drops this reference from the cleaner's set.
 */
final class CleanableReference extends PhantomReference<Object> implements ReferenceCleaner.Cleanable {
    private final Set<?> cleanables;
    private Runnable cleanup;

    CleanableReference(Object referent, ReferenceQueue<? super Object> queue, Set<?> cleanables, Runnable cleanup) {
        super(referent, queue);
        this.cleanables = cleanables;
        this.cleanup = cleanup;
    }

    @Override
    public void clean() {
        Runnable action;
        synchronized (this) {
            action = cleanup;
            cleanup = null;
        }
        if (action != null && cleanables.remove(this)) {
            action.run();
        }
    }
}
