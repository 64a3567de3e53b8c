/*
 * Supplies two string transformers: ESCAPING replaces the five HTML special characters with entity
 * references, IDENTITY returns its input unchanged.
 */
package o;

public final class BatchFilePersistenceStrategy {
   public static final StringTransforms.StringTransformer ESCAPING = new StringTransforms.StringTransformer() {
      // "&" must be replaced first, or ampersands from later entities get escaped again ("&lt;"
      // would become "&amp;lt;").
      private final String[][] escapeStrings = new String[][]{{"&", "&amp;"}, {"'", "&#39;"}, {"\"", "&quot;"}, {"<", "&lt;"}, {">", "&gt;"}};

      @Override
      public final String transform(String text) {
         String[][] escapes = this.escapeStrings;
         int count = escapes.length;

         int i;
         // Pairs apply to the whole string in array order, e.g. "a<b&c" becomes "a<b&amp;c" and
         // then "a&lt;b&amp;c"; a null text throws at replace.
         for(i = 0; i < count; ++i) {
            String[] pair = escapes[i];
            String target = pair[0];
            text = text.replace(target, pair[1]);
         }

         return text;
      }
   };
   public static final StringTransforms.StringTransformer IDENTITY = new StringTransforms.StringTransformer() {
      @Override
      public final String transform(String text) {
         return text;
      }
   };

}
