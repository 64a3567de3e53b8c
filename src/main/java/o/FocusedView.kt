/*
 * Declares a callback that gets a string value along with a view id string.
 */
package o

interface FocusedView {
    fun onFocus(value: String, viewId:String)
}
