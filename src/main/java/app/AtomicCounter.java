/*
 * Counter subtype that holds its count in a public AtomicLong starting at zero.
 */
package app;

import java.util.concurrent.atomic.AtomicLong;

public class AtomicCounter extends CounterBase {
  public final AtomicLong counter = new AtomicLong();

  AtomicCounter() {}
}
