/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.PdfFragment, the PDF viewer; the stand-in holds no PSPDFKit licence, so the viewer refuses to open any document when it is created (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui;

import android.graphics.RectF;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.AnnotationModes;
import app.PdfDataSource;
import app.PageDrawableProvider;
import app.TextSelectionModes;
import o.Annotation;
import o.DocumentEventListener;

import java.util.ArrayList;
import java.util.List;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;

public class PdfFragment extends Fragment {
    /** The message of the viewer's refusal. */
    public static final String NO_LICENSE = "PSPDFKit holds no licence here: the PDF viewer cannot open the document.";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new InvalidPSPDFKitLicenseException(NO_LICENSE);
    }

    // The viewer's state as its callers set it; showing pages, annotations and modes needs the PSPDFKit engine.
    private final List<DocumentEventListener> documentListeners = new ArrayList<>();
    private final List<AnnotationModes.CreationModeListener> creationModeListeners = new ArrayList<>();
    private final List<AnnotationModes.EditingModeListener> editingModeListeners = new ArrayList<>();
    private final List<TextSelectionModes.ModeListener> textSelectionModeListeners = new ArrayList<>();
    private final List<PageDrawableProvider> drawableProviders = new ArrayList<>();
    private int pageIndex;

    public void setCustomPdfSource(PdfDataSource source) {
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /** Scrolls the page's rectangle into view. */
    public void scrollTo(RectF rect, int pageIndex, long durationMs, boolean zoom) {
        this.pageIndex = pageIndex;
    }

    public void addDrawableProvider(PageDrawableProvider provider) {
        drawableProviders.add(provider);
    }

    public void addDocumentListener(DocumentEventListener listener) {
        documentListeners.add(listener);
    }

    public void removeDocumentListener(DocumentEventListener listener) {
        documentListeners.remove(listener);
    }

    public void addOnAnnotationCreationModeChangeListener(AnnotationModes.CreationModeListener listener) {
        creationModeListeners.add(listener);
    }

    public void removeOnAnnotationCreationModeChangeListener(AnnotationModes.CreationModeListener listener) {
        creationModeListeners.remove(listener);
    }

    public void addOnAnnotationEditingModeChangeListener(AnnotationModes.EditingModeListener listener) {
        editingModeListeners.add(listener);
    }

    public void removeOnAnnotationEditingModeChangeListener(AnnotationModes.EditingModeListener listener) {
        editingModeListeners.remove(listener);
    }

    public void addOnTextSelectionModeChangeListener(TextSelectionModes.ModeListener listener) {
        textSelectionModeListeners.add(listener);
    }

    public void removeOnTextSelectionModeChangeListener(TextSelectionModes.ModeListener listener) {
        textSelectionModeListeners.remove(listener);
    }

    /** Annotation creation runs on a loaded document, which needs a PSPDFKit licence. */
    public void enterAnnotationCreationMode() {
        throw new InvalidPSPDFKitLicenseException(NO_LICENSE);
    }

    /** Leaves the active special mode; none can be active without a loaded document. */
    public void exitCurrentlyActiveMode() {
    }

    /** Redraws the annotation's page; pages are drawn by the PSPDFKit engine. */
    public void notifyAnnotationHasChanged(Annotation annotation) {
    }

    private final o.UndoHistory undoHistory = new o.UndoHistory() {
        private final List<o.UndoHistoryListener> listeners = new ArrayList<>();

        @Override
        public void addOnUndoHistoryChangeListener(o.UndoHistoryListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeOnUndoHistoryChangeListener(o.UndoHistoryListener listener) {
            listeners.remove(listener);
        }

        @Override
        public boolean canUndo() {
            return false;
        }

        @Override
        public boolean canRedo() {
            return false;
        }

        @Override
        public void undo() {
            throw new com.pspdfkit.undo.exceptions.UndoEditFailedException("Nothing to undo.");
        }

        @Override
        public void redo() {
            throw new com.pspdfkit.undo.exceptions.RedoEditFailedException("Nothing to redo.");
        }
    };

    /** The viewer's edit history: empty, as no document is loaded to edit. */
    public o.UndoHistory getUndoManager() {
        return undoHistory;
    }

    /** Runs the action; actions are run by the PSPDFKit engine, which needs a licence. */
    public void executeAction(o.BaseAction action) {
    }

    /** Starts a navigation: the page and selection changes that follow form one step. */
    public void beginNavigation() {
    }

    public void endNavigation() {
    }

    public void setPageIndex(int pageIndex, boolean animated) {
        setPageIndex(pageIndex);
    }

    public void setSelectedAnnotation(Annotation annotation) {
    }

    /** The loaded document: none is, as the viewer refuses to open one without a licence. */
    public o.DefaultConfigSource getDocument() {
        return null;
    }

    /** The viewer's configuration, as its arguments hold it (PSPDFKit.Configuration), or null. */
    public com.pspdfkit.configuration.PdfConfiguration getConfiguration() {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.getParcelable("PSPDFKit.Configuration");
    }

    private final List<AnnotationModes.SettingsChangeListener> settingsListeners = new ArrayList<>();

    public void addOnAnnotationCreationModeSettingsChangeListener(AnnotationModes.SettingsChangeListener listener) {
        settingsListeners.add(listener);
    }

    public void removeOnAnnotationCreationModeSettingsChangeListener(AnnotationModes.SettingsChangeListener listener) {
        settingsListeners.remove(listener);
    }
}
