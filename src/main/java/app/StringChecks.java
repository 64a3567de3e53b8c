package app;

import javax.annotation.CheckForNull;

final class StringChecks {
   static {
      // the logger is looked up but not kept
      java.util.logging.Logger.getLogger(StringChecks.class.getName());
   }

   private StringChecks() {
   }

   @CheckForNull
   static String emptyToNull(@CheckForNull String value) {
      boolean isNullOrEmpty;
      if (value != null && !value.isEmpty()) {
         isNullOrEmpty = false;
      } else {
         isNullOrEmpty = true;
      }

      String result;
      if (isNullOrEmpty) {
         result = null;
      } else {
         result = value;
      }

      return result;
   }
}
