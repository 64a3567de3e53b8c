package o;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * The cleaner thread's work: cleans each watched object's reference as it is queued, until no
 * reference is left (the cleaner's own one goes last, when the cleaner itself is gone).
 */
final class CleanerTask implements Runnable {
    private final ReferenceQueue<?> queue;
    private final Set<?> cleanables;

    CleanerTask(ReferenceQueue<?> queue, Set<?> cleanables) {
        this.queue = queue;
        this.cleanables = cleanables;
    }

    @Override
    public void run() {
        while (!cleanables.isEmpty()) {
            try {
                ((ReferenceCleaner.Cleanable) queue.remove()).clean();
            } catch (InterruptedException ignored) {
                // Waits on for the next reference.
            }
        }
    }
}
