/*
 * Turns each source into a CountingOutput bound to the shared counter, ignoring the source itself.
 */
package o

class CountingTransformer<T>(private val counter: Counter) : o.Transformer<T> {
    override fun <V : o.Controller> transform(source: Source<T, V>) = o.CountingOutput<V>(counter = counter)
}
