/*
 * Turns a value of type T into a string under the given options.
 */
package o

interface Formatter<T> {
    fun format(data: T, options: FormatOptions): String
}
