/*
 * Contract for something that starts and stops, with an optional nullable listener.
 */
package o

public interface InterpolatedProgress {
  public fun setListener(listener: OnShow?)

  public fun start()

  public fun stop()
}
