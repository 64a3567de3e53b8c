package o

import android.view.View

/** One view of a property inspector (PSPDFKit's PropertyInspectorView). */
interface InspectorItem {

    /**
     * Called when the inspector is shown.
     */
    fun onShown()

    /**
     * Called when the inspector is hidden.
     */
    fun onHidden()

    /**
     * Return a view to be embedded in this container.
     */
    fun getView(): View

    /**
     * Binds the given controller to this container.
     */
    fun bindController(controller: InspectorController)

    /**
     * Unbinds the currently bound controller.
     */
    fun unbindController()

    /**
     * If true, the container should maintain the child view's view state.
     */
    fun isViewStateRestorationEnabled(): Boolean

    /**
     * Returns the minimum height that the view of this inspector should have.
     */
    fun getPropertyInspectorMinHeight(): Int

    /**
     * Returns the maximum height that the view of this inspector should have.
     */
    fun getPropertyInspectorMaxHeight(): Int

    /**
     * Returns the preferable height that the inspector container should have.
     */
    fun getSuggestedHeight(): Int
}
