package app;

/**
 * Discards every value, for places that need an observer.
 */
public final class NoOpObserver implements ValueObserver {
  @Override
  public final void onChanged(Object obj) {
  }
}
