/*
 * Stand-in for PSPDFKit's state of the inspector's text input (renamed o.UploadStatus in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.view.View;

import com.pspdfkit.ui.inspector.PropertyInspector;

public class UploadStatus {
    /** Hears when text input starts or ends. */
    public interface InputListener {
        void a(boolean active);
    }

    /** The view taking text input, or null. */
    public View activeInput;
    public InputListener inputListener;
    /** The inspector shown, or null. */
    public PropertyInspector currentInspector;
    /** The inspector's host. */
    public InputListener coordinator;
}
