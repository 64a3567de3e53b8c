/*
 * Runnable that, once run, removes the stored InspectorLayout from the view held in the
 * PropertyInspector's IconCompatParcelizer field. Building it has no effect until something calls
 * run.
 */
package o;

import com.pspdfkit.ui.inspector.PropertyInspector;

public final class NoOpDataUploader implements Runnable {
    private PropertyInspector inspector;
    private InspectorLayout layout;

    public NoOpDataUploader(PropertyInspector propertyInspector, InspectorLayout inspectorLayout) {
        this.inspector = propertyInspector;
        this.layout = inspectorLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.inspector.IconCompatParcelizer.removeView(this.layout);
    }
}
