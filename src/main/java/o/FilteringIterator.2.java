/*
 * Yields only the int values from a source cursor that pass a condition, reading the source
 * lazily. hasNext does the lookahead: it pulls values until one passes or the source runs out,
 * then keeps the outcome in nextValue and hasNextValue with nextComputed set. nextInt reuses that
 * cached outcome, or runs hasNext first if nothing is cached.
 */
package o;

import java.util.NoSuchElementException;

public final class FilteringIterator extends IntIterators.Cursor {
   private final IntIterators.Cursor source;
   private boolean nextComputed;
   private final IntCondition condition;
   private boolean hasNextValue;
   private int nextValue;

   public FilteringIterator(IntIterators.Cursor source, IntCondition condition) {
      this.source = source;
      this.condition = condition;
   }

   @Override
   public final int nextInt() {
      if (!this.nextComputed) {
         this.hasNextValue = this.hasNext();
      }

      if (this.hasNextValue) {
         // Clearing the flag lets the next hasNext fetch a fresh value; without it every call
         // would return this same value again.
         this.nextComputed = false;
         return this.nextValue;
      } else {
         throw new NoSuchElementException();
      }
   }

   // Advances the source until a value passes the condition, caching the result until it is consumed.
   @Override
   public final boolean hasNext() {
      if (!this.nextComputed) {
         while(true) {
            if (this.source.hasNext()) {
               this.nextValue = this.source.nextInt();
               if (this.condition.test(this.nextValue)) {
                  this.hasNextValue = true;
                  break;
               }
               continue;
            }

            this.hasNextValue = false;
            break;
         }

         this.nextComputed = true;
      }

      return this.hasNextValue;
   }
}
