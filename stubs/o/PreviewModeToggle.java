// Stand-in for the preview-mode controller that o/ToolbarToggleClickListener.java flips (library
// type, not served): the flag, its listener and a refresh hook.
package o;

public abstract class PreviewModeToggle {
    public boolean inPreviewMode;
    public OnPreviewModeChangedListener previewModeListener;

    public abstract void refresh();

    public interface OnPreviewModeChangedListener {
        void onPreviewModeChanged(boolean inPreviewMode);
    }
}
