/*
 * Declares the contract for a view and presenter: the presenter takes lifecycle calls and
 * submitted text with a callback, and the view exposes toggles for input, buttons, progress and
 * toasts.
 */
package o

interface DevLogCallback {
    interface View {
        interface ActionCallback
        fun showInputText()
        fun hideInputText()
        fun setTitle(title: String)
        fun setSubtitle(subtitle: String)
        fun closeView()
        fun enableButtons()
        fun disableButtons()
        fun showProgressBar()
        fun hideProgressBar()
        fun showToastMessage(message: String)
    }

    interface Presenter {
        fun onStart()
        fun onAction(text: String, actionCallback: View.ActionCallback)
        fun onStop()
    }

    fun onEvent(event: SelectionEvent)
}
