package o

import com.pspdfkit.internal.ce
import com.pspdfkit.ui.inspector.PropertyInspector

class InspectorChangeListener(private val status: UploadStatus) : PropertyInspector.write {
    override fun RemoteActionCompatParcelizer() {
        if (status.currentInspector != null) {
            ce.e(status)
            status.coordinator.a(true)
        }
    }
}
