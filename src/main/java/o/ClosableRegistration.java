/*
 * Closeable wrapper that, when closed, records that it was cleaned and then runs the wrapped
 * cleanable.
 */
package o;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ClosableRegistration implements Closeable {
    private ReferenceCleaner.Cleanable cleanable;
    private AtomicBoolean cleaned = new AtomicBoolean();

    public ClosableRegistration(ReferenceCleaner.Cleanable cleanable) {
        this.cleanable = cleanable;
    }

    public static class Handle {
    }

    @Override
    public final void close() {
        // The flag is set before clean() runs, so it reads true even if clean throws. The flag is
        // not read here, so each call to close runs clean again.
        this.cleaned.set(true);
        this.cleanable.clean();
    }
}
