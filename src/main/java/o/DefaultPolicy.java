/*
 * Application policy that allows only annotation copy-paste system integration and text
 * copy-paste. For any other event, write returns false and logs an error naming the event and this
 * class.
 */
package o;

import com.pspdfkit.configuration.policy.ApplicationPolicy;
import com.pspdfkit.internal.ik;
import com.pspdfkit.utils.PdfLog;

public final class DefaultPolicy extends ApplicationPolicy {
   @Override
   public final boolean write(ApplicationPolicy.PolicyEvent event) {
      ik.a(event, "event");
      boolean allowed = false;
      switch(event) {
      case ANNOTATION_COPY_PASTE_SYSTEM_INTEGRATION:
      case TEXT_COPY_PASTE:
         allowed = true;
         break;
      default:
         PdfLog.e("DefaultApplicationPolicy", "event %s not included in current policy: %s", event, this.getClass().getSimpleName());
      }

      return allowed;
   }
}
