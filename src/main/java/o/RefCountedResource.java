/*
 * Reference-counted closeable: each close decrements refCount under the instance lock. The call
 * that brings it to exactly zero runs releaser.release while still holding that lock, and Holder
 * wraps one resource.
 */
package o;

import java.io.Closeable;

public class RefCountedResource implements Closeable {
    public int flags;
    public int generation;
    public int pendingCount;
    public Releaser releaser;
    public int refCount;

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        synchronized (this) {
            int i = this.refCount - 1;
            this.refCount = i;
            if (i != 0) {
                return;
            }
            this.releaser.release();
        }
    }

    public static final class Holder {
        public final RefCountedResource resource;

        public Holder(RefCountedResource resource) {
            this.resource = resource;
        }
    }
}
