/*
 * URL event; its nested handler casts each input to MeasureChild.Event and delegates.
 */
package o

internal class UrlEvent(@JvmField internal val url: String): BaseEvent() {
  internal class Handler(private val child: MeasureChild): MovementFlags {
    override fun invoke(event: Any?): Any? = child.handle(event as MeasureChild.Event)
  }
}
