package o;

import android.view.ViewTreeObserver;

import com.pspdfkit.ui.inspector.views.TextInputInspectorView;

public final class NoOpDataWriter implements ViewTreeObserver.OnGlobalLayoutListener {
    private TextInputInspectorView.SavedState savedState;
    private TextInputInspectorView textInputInspectorView;

    public NoOpDataWriter(TextInputInspectorView textInputInspectorView, TextInputInspectorView.SavedState savedState) {
        this.textInputInspectorView = textInputInspectorView;
        this.savedState = savedState;
    }

    /**
     * Waits for a layout pass before restoring the saved value; unregisters itself, so the value
     * is restored only once.
     */
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.textInputInspectorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.textInputInspectorView.RemoteActionCompatParcelizer(this.savedState.IconCompatParcelizer, true);
    }
}
