/*
 * Lifecycle observer that forwards every state change to the delegate in its package-visible
 * field, which must be set before any event arrives.
 */
package o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;

public class ForwardingObserver implements LifecycleEventObserver {
  LifecycleEventObserver delegate;
  
  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    delegate.onStateChanged(source, event);
  }
}
