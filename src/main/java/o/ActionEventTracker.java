/*
 * Activates trace spans as scopes, with nesting capped by depth. Once the current scope's depth
 * reaches minLevel, activation returns a shared no-op scope. Otherwise the most recently added
 * context provider that reports itself active handles the call. If no provider is active, the
 * tracker builds its own scope type, chosen by the span's class. activeScope and activeSpan search
 * the providers the same way, then fall back to this thread's CURRENT scope.
 */
package o;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionEventTracker implements ScopeTracker {
  /**
   * Holds the current scope per thread; it is null on a thread where none is set, and then
   * activeSpan returns null.
   */
  static final ThreadLocal<DepthTrackingScope> CURRENT = new ThreadLocal<>();

  /**
   * Every access synchronizes on the list itself, and addFirst makes the newest provider win the
   * first-active search.
   */
  private Deque<ScopeContextProvider> internals = new LinkedList<>();
  /**
   * A copy-on-write list, so listeners added while it is being iterated do not disturb that
   * iteration.
   */
  final List<ScopeListener> listeners = new CopyOnWriteArrayList<>();
  private final int minLevel;
  private final ScopeFallback fallback;

  public ActionEventTracker(int minLevel, ScopeFallback fallback) {
    this.minLevel = minLevel;
    this.fallback = fallback;
  }

  @Override
  public TraceScope activate(TraceSpan value, boolean keyboard) {
    TraceScope parent = activeScope();
    // Stop nesting once the depth limit is reached
    if (parent instanceof DepthTrackingScope
        && minLevel <= ((DepthTrackingScope) parent).depth()) {
      return NoopScope.Holder.INSTANCE;
    }
    synchronized (internals) {
      for (ScopeContextProvider internal : internals) {
        if (internal.isActive()) {
          return internal.activate(value, keyboard);
        }
      }
    }
    // Only tracked spans get the fallback passed to the constructor.
    if (value instanceof TrackedSpan) {
      return new TrackedSpanScope(this, (TrackedSpan) value, keyboard, fallback);
    }
    return new SimpleSpanScope(this, value, keyboard);
  }

  @Override
  public TraceScope activate(TraceSpan value) {
    return activate(value, false);
  }

  @Override
  public TraceScope activeScope() {
    synchronized (internals) {
      for (ScopeContextProvider internal : internals) {
        if (internal.isActive()) {
          return internal.activeScope();
        }
      }
    }
    return CURRENT.get();
  }

  @Override
  public TraceSpan activeSpan() {
    synchronized (internals) {
      for (ScopeContextProvider internal : internals) {
        if (internal.isActive()) {
          return internal.activeSpan();
        }
      }
    }
    DepthTrackingScope parent = CURRENT.get();
    return parent == null ? null : parent.span();
  }

  @Deprecated
  public void addInternal(ScopeContextProvider internal) {
    synchronized (internals) {
      internals.addFirst(internal);
    }
  }

  public void addListener(ScopeListener listener) {
    listeners.add(listener);
  }
}
