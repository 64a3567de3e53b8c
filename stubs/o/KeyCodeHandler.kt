// Stand-in for the key handler that o/KeyListenerAdapter.kt forwards key codes to (library type,
// not served).
package o

interface KeyCodeHandler {
    fun handleKey(keyCode: Int): Boolean
}
