/*
 * Base for read-only Map.Entry types whose subclasses supply only the key and value. Equality,
 * hashing and text are built from those two getters, so an entry equals any other Map.Entry with
 * equal key and value, whatever its class.
 */
package o;

import java.util.Map;

import javax.annotation.CheckForNull;

public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
   @Override
   public abstract K getKey();

   @Override
   public abstract V getValue();

   @Override
   public V setValue(V value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean equals(@CheckForNull Object object) {
      if(object instanceof Map.Entry) {
         Map.Entry<?, ?> that = (Map.Entry<?, ?>)object;
         K key = this.getKey();
         Object otherKey = that.getKey();
         // Null-safe key check: two null keys match, and a null key never matches a non-null one;
         // values are compared the same way.
         if(key == otherKey || (key != null && key.equals(otherKey))) {
            V value = this.getValue();
            Object otherValue = that.getValue();
            if(value == otherValue || (value != null && value.equals(otherValue))) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      K k = this.getKey();
      V v = this.getValue();
      // XOR of both hashes, with 0 for null, as Map.Entry requires; key hash 6 and value hash 3
      // give 5.
      return (k == null?0:k.hashCode()) ^ (v == null?0:v.hashCode());
   }

   @Override
   public String toString() {
      String key = String.valueOf(this.getKey());
      String value = String.valueOf(this.getValue());
      return (new StringBuilder(String.valueOf(key).length() + 1 + String.valueOf(value).length())).append(key).append("=").append(value).toString();
   }
}
