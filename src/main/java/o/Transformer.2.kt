/*
 * Interface whose one generic method turns a get<T, V> into a hitCount<V>, with V limited to
 * setController.
 */
package o

interface Transformer<T> {
    fun <V : setController> transform(input: get<T, V>): hitCount<V>
}
