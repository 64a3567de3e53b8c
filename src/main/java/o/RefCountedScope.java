/*
 * A span scope that makes itself the registry's active scope when built and remembers the scope it
 * replaced. Closing drops one shared reference and finishes the span when the count reaches zero
 * and closeOnLast is set. It then restores the previous scope, but only if this one is still
 * active. The nested Scope closes at most once and then closes its owner.
 */
package o;

import com.datadog.opentracing.PendingTrace;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountedScope implements SpanScope, ScopeSupport.Marker {
    private final TrackedSpan state;
    private final ScopeRegistry preference;
    private final AtomicInteger refCount;
    private final Scope parentScope;
    private final boolean closeOnLast;
    private final SpanScope previous;
    private final int depth;

    /**
     * Starts with a count of 1 and no parent scope, so with closeOnLast set the first close
     * finishes the span.
     */
    RefCountedScope(ScopeRegistry preference, TrackedSpan state, boolean closeOnLast, Tracer tracer) {
        this(preference, new AtomicInteger(1), null, state, closeOnLast, tracer);
    }

    private RefCountedScope(ScopeRegistry preference, AtomicInteger refCount, Scope parentScope, TrackedSpan state, boolean closeOnLast, Tracer tracer) {
        new AtomicBoolean(false);
        this.preference = preference;
        this.refCount = refCount;
        this.parentScope = parentScope;
        this.state = state;
        this.closeOnLast = closeOnLast;
        tracer.prepare();
        // The previous scope is stored so close can restore it, and depth is that scope's depth
        // plus one, or 0 when nothing was active.
        this.previous = ScopeRegistry.activeScope.get();
        ScopeRegistry.activeScope.set(this);
        this.depth = this.previous != null ? this.previous.depth() + 1 : 0;
        for (Object observer : preference.listeners) {
        }
    }

    @Override
    public final void close() {
        if (this.parentScope != null) {
            // Only when built for a parent scope is that scope passed to the span's pending trace
            // before the reference is dropped.
            this.state.context.trace.write(this.parentScope);
        }
        // The span is finished once the last reference to it is closed.
        if (this.refCount.decrementAndGet() == 0 && this.closeOnLast) {
            this.state.finish();
        }
        for (Object observer : this.preference.listeners) {
        }
        // If scopes are closed out of order, a newer active scope is left in place rather than
        // replaced by this one's predecessor.
        if (ScopeRegistry.activeScope.get() == this) {
            ScopeRegistry.activeScope.set(this.previous);
            if (this.previous != null) {
                for (Object observer2 : this.preference.listeners) {
                }
            }
        }
    }

    @Override
    public final int depth() {
        return this.depth;
    }

    @Override
    public final TraceSpan span() {
        return this.state;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("->");
        sb.append(this.state);
        return sb.toString();
    }

    public final class Scope implements Closeable {
        public WeakReference<Scope> reference;
        private RefCountedScope owner = RefCountedScope.this;
        private PendingTrace trace = RefCountedScope.this.state.context.trace;
        private AtomicBoolean closed = new AtomicBoolean(false);

        @Override
        public final void close() {
            // compareAndSet makes close idempotent. A repeated or concurrent call does nothing, so
            // each Scope decrements its owner's count at most once.
            if (this.closed.compareAndSet(false, true)) {
                this.trace.write(this);
                this.owner.close();
            }
        }
    }
}
