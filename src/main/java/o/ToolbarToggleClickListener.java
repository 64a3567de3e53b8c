/*
 * Click handler that flips a PreviewModeToggle's preview mode, refreshes it, then tells its
 * optional listener the new mode.
 */
package o;

import android.view.View;

public final class ToolbarToggleClickListener implements View.OnClickListener {
    private PreviewModeToggle controller;

    @Override
    public final void onClick(View view) {
        PreviewModeToggle toggle = this.controller;
        // XOR with true inverts the flag, so each click alternates the mode.
        toggle.inPreviewMode ^= true;
        toggle.refresh();
        PreviewModeToggle.OnPreviewModeChangedListener listener = toggle.previewModeListener;
        if (listener != null) {
            listener.onPreviewModeChanged(toggle.inPreviewMode);
        }

    }

    public ToolbarToggleClickListener(PreviewModeToggle controller) {
        this.controller = controller;
    }
}
