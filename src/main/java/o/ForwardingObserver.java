package o;

import androidx.lifecycle.Lifecycle;

public class ForwardingObserver implements LifecycleObserverRef {
  LifecycleObserverRef delegate;
  
  /**
   * Passes every event to delegate unchanged. delegate must be set before the first event.
   */
  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    delegate.onStateChanged(source, event);
  }
}
