/*
 * Declares one action, with no arguments or result, for reading content.
 */
package o

interface ContentReader {
    fun readContent()
}
