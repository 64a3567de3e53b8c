package app;

/**
 * The PDF viewer's contract: the screen (ShowPdfFragment) is an o.DocumentPadding.DocumentController, and
 * UserActionsListener is its presenter (o.PdfDocumentPresenter), driven by the screen's lifecycle and toolbar buttons.
 */
public interface ShowPdfContract {

    interface UserActionsListener {
        /** The screen started: listeners, toolbar and the nav's options. */
        void initializeView();

        /** The screen stopped: the document's listeners and bars are let go. */
        void releaseDocument();

        /** The screen paused: open overlays are remembered. */
        void onOverlaysSuspended();

        /** The screen resumed: remembered overlays are shown again. */
        void onOverlaysResumed();

        void toggleSearch();

        void toggleGrid();

        void onAnnotationCreationRequested();

        void shareDocument();

        /** True when the back press closed an overlay. */
        boolean onBackPressed();
    }
}
