/*
 * A LiveData observer that ignores every value it is given.
 */
package app;

import androidx.lifecycle.Observer;

public final class NoOpObserver implements Observer {
  @Override
  public final void onChanged(Object obj) {
  }
}
