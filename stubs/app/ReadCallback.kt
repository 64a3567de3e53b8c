// Stand-in for the callback type app/NoOpReadCallback.kt implements (library type, not served).
package app

interface ReadCallback {
    fun read()
}
