package o

import androidx.compose.ui.unit.LayoutDirection
import app.AnnotationCreationHandler as AnnotationCreationController
import app.AnnotationEditingHandler as AnnotationEditingController
import app.AnnotationModes
import app.TextSelectionHandler as DataMigrationOperation
import app.TextSelectionModes
import o.DefaultConfigSource as ActivityConfigHolder
import o.DocumentEventListener as DocumentListener
import o.Annotation as DocumentAnnotation

/**
 * Supplies the four padding values for document layout. Left and right take the layout direction,
 * so their values may depend on it.
 */
interface DocumentPadding {

    /**
     * Operations a host offers to show, hide, enable or disable the document's toolbar, thumbnail,
     * grid, search, creation and share views, and to bind the controllers and listeners they use.
     */
    interface DocumentController {

        /** Set toolbar title text */
        fun setToolbarTitle(title: String)

        /**Hide toolbar view */
        fun hideToolbar()

        /** Shows toolbar view */
        fun showToolbar()

        /** Adds toolbar view */
        fun addToolbar()

        /** Removes toolbar view */
        fun removeToolbar()

        /** Checks if toolbar view is visible*/
        fun isToolbarVisible(): Boolean


        /**Show thumbnail view */
        fun showThumbnailBar()

        /**Hide thumbnail view */
        fun hideThumbnailBar()

        /** Checks if Thumbnail view is visible*/
        fun isThumbnailBarVisible(): Boolean

        /** Set thumbnail bar document */
        fun setThumbnailBarDocument(pdfLoaderData: ActivityConfigHolder)

        /** Set thumbnail grid mode document */
        fun setThumbnailGridDocument(pdfLoaderData: ActivityConfigHolder)


        /** Show annotation creation toolbar */
        fun showCreationView()

        /** Hide annotation creation toolbar */
        fun hideCreationView()

        /** Checks if creation view is visible*/
        fun isCreationViewVisible(): Boolean


        /** Show grid view (thumbnail grid mode) */
        fun showGridView()

        /** Hide grid view (thumbnail grid mode) */
        fun hideGridView()

        /** Checks if grid view is visible*/
        fun isGridViewVisible(): Boolean

        /** Disables grid mode */
        fun disableGrid()

        /** Enables grid mode */
        fun enableGrid()

        /** Show seach view */
        fun showSearchView()

        /** Hide seach view */
        fun hideSearchView()

        /** Checks if seach view is visible*/
        fun isSearchViewVisible(): Boolean

        /** Set search document */
        fun setModularSearchViewDocument(pdfLoaderData: ActivityConfigHolder?)

        /** Disables search mode */
        fun disableSearch()

        /** Enables search mode */
        fun enableSearch()


        /** Show Share view */
        fun showShareView(link: String)

        /** Disables share mode */
        fun disableSharing()

        /** Enables share mode */
        fun enableSharing()


        /** Disables edit mode */
        fun disableEdit()

        /** Enables edit mode */
        fun enableEdit()


        /** Disables QnA mode */
        fun disableQnA()

        /** Disables text highlight */
        fun disableTextHighlight()

        /** Enables text highlight */
        fun enableTextHighlight()


        /** Clears the screen orientation mode */
        fun clearScreenOrientationMode()


        /** Locks screen in portrait mode */
        fun lockScreenInPortraitMode()


        /**Shows toast message */
        fun showToastMessage(message: String)


        /** Binding and unbinding various controllers */
        fun bindTextSelectionController(textSelectionController: DataMigrationOperation)

        /**
         * Counterpart of bindTextSelectionController.
         */
        fun unbindTextSelectionController()

        /**
         * Listener for text selection mode changes; removed again with
         * unregisterTextSelectionModeChangeListener.
         */
        fun registerTextSelectionModeChangeListener(listener: TextSelectionModes.ModeListener)

        fun unregisterTextSelectionModeChangeListener(listener: TextSelectionModes.ModeListener)

        fun bindAnnotationEditingController(annotationEditingController: AnnotationEditingController)

        fun unbindAnnotationEditingController()

        /**
         * Unlike the text selection methods, the annotation listener methods accept null.
         */
        fun registerAnnotationEditingModeChangeListener(listener: AnnotationModes.EditingModeListener?)

        fun unregisterAnnotationEditingModeChangeListener(listener: AnnotationModes.EditingModeListener?)

        /**
         * Counterpart of unbindAnnotationCreationController.
         */
        fun bindAnnotationCreationController(annotationCreationController: AnnotationCreationController)

        fun unbindAnnotationCreationController()

        fun registerAnnotationCreationModeChangeListener(listener: AnnotationModes.CreationModeListener?)

        fun unregisterAnnotationCreationModeChangeListener(listener: AnnotationModes.CreationModeListener?)

        /**
         * Listener for document events; removed again with unregisterDocumentListener.
         */
        fun registerDocumentListener(listener: DocumentListener)

        fun unregisterDocumentListener(listener: DocumentListener)

        /**
         * Reports a changed annotation to the host.
         */
        fun notifyAnnotationHasChanged(annotation: DocumentAnnotation)
    }

    /**
     * Lifecycle callbacks forwarded to a component, plus an item-received hook and an enabled
     * check.
     */
    interface Listener {
        fun onCreate()

        fun onStart()

        fun onStop()

        fun onAttach()

        fun onDetach()

        fun onResume()

        fun onPause()

        fun onItemReceived()

        fun isEnabled(): Boolean
    }

    /**
     * The bottom padding value given
     */
    fun bottomPadding(): Float

    /**
     * The top padding value given
     */
    fun topPadding(): Float

    /**
     * The left padding value given
     * @param direction Layout direction: How a layout should be positioned.
     */
    fun leftPadding(direction: LayoutDirection): Float

    /**
     * The right padding value given
     * @param direction Layout direction: How a layout should be positioned.
     */
    fun rightPadding(direction: LayoutDirection): Float

}
