package o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

@Deprecated
public abstract class unbindPreferences implements getPreferenceManager {
   private Map<String, Pattern> patterns;

   @Override
   public final boolean write(EditTextPreference$SavedState state) {
      Iterator<Map.Entry<String, Pattern>> iterator = this.patterns.entrySet().iterator();

      boolean result;
      while(true) {
         if (iterator.hasNext()) {
            Map.Entry<String, Pattern> entry = iterator.next();
            Object value = state.read.IconCompatParcelizer().get(entry.getKey());
            if (value == null) {
               continue;
            }

            if (!entry.getValue().matcher(String.valueOf(value)).matches()) {
               continue;
            }

            result = false;
            break;
         }

         result = true;
         break;
      }

      return result;
   }

   {
      this.patterns = new HashMap<>();
   }
}
