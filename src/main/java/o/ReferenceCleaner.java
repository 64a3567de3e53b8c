/*
 * Builds a cleaner whose daemon thread watches a reference queue and a synchronized set of
 * cleanables shared with it. create() is the only way to get one: it registers a reference to the
 * new cleaner itself, with a no-op action, before starting the thread.
 */
package o;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReferenceCleaner {
    private final Set cleanables = Collections.synchronizedSet(new HashSet());
    private final ReferenceQueue queue = new ReferenceQueue();

    public interface Cleanable {
        void clean();
    }

    private ReferenceCleaner() {
    }

    public static ReferenceCleaner create() {
        ReferenceCleaner referenceCleaner = new ReferenceCleaner();
        CleanableReference reference = new CleanableReference(referenceCleaner, referenceCleaner.queue, referenceCleaner.cleanables, NoOpCleanup.read);
        referenceCleaner.cleanables.add(reference);
        CleanerTask cleanerTask = new CleanerTask(referenceCleaner.queue, referenceCleaner.cleanables);
        Thread thread = new Thread(cleanerTask, "MlKitCleaner");
        // Marked as a daemon so this thread alone does not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
        return referenceCleaner;
    }
}
