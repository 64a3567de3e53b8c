/*
 * Animated value holder pairing a getter with a controller, start and end times and an active
 * flag; the value is read live from a mutable holder.
 */
package o

public class ValueHolder<T, V: Controller> (
  @JvmField public val getter: Getter<T, V>,
  value: T,
  controller: V?,
  start: Long,
  end: Long,
  active: Boolean
): AnimationHolder<T> {
  /**
   * Convenience form: start and end default to Long.MIN_VALUE, and active is always false.
   */
  public constructor(
    getter: Getter<T, V>,
    value: T,
    controller: V? = null,
    start: Long = Long.MIN_VALUE,
    end: Long = Long.MIN_VALUE
  ) : this(getter, value, controller, start, end, false)

  @JvmField
  public val flag: MutableHolder<T> = Parcelizer.wrapFlag(value, null)
  public override val value: T
      get() = flag.value
  /**
   * A supplied controller is copied; without one, a default is created from the getter and initial
   * value.
   */
  @JvmField
  public var controller: V = controller?.let { Parcelizer.copyController(it) }
      ?: Parcelizer.createDefault(getter, value)
  @JvmField
  public var start: Long = start
  @JvmField
  public var end: Long = end
  @JvmField
  public var active: Boolean = active
}
