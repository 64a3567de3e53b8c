/*
 * Implements ce.e so that on a(true), when nothing inside the property inspector holds focus and
 * the status still has an active input, the status goes to ce.e.
 */
package o;

import android.view.View;

import com.pspdfkit.internal.ce;
import com.pspdfkit.ui.inspector.PropertyInspector;

public final class BroadcastReceiverNetworkInfoProvider implements ce.e {
   private PropertyInspector inspector;
   private UploadStatus status;

   public BroadcastReceiverNetworkInfoProvider(UploadStatus status, PropertyInspector inspector) {
      this.status = status;
      this.inspector = inspector;
   }

   @Override
   public final void a(boolean visible) {
      UploadStatus current = this.status;
      View view = this.inspector;
      if(visible && view.findFocus() == null && current.activeInput != null) {
         ce.e(current);
         // The input listener is then notified with false.
         current.inputListener.a(false);
      }

   }
}
