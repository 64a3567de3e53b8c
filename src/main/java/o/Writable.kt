/*
 * Extends Mappable with creating a sink bound to a given source.
 */
package o

interface Writable<T> : o.Mappable<T> {
    fun <V: o.Controller> createSink(source: Source<T, V>): o.Sink<V>
}
