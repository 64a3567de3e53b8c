/*
 * Keeps a small map from object identity to Int in two parallel arrays sorted by identity hash,
 * and offers a composable image loader entry point. put finds a key by binary search on the hash,
 * then scans the run of neighbours sharing that hash, because distinct objects can share a hash.
 * It either overwrites the value in place or inserts a new entry at the sorted position, doubling
 * both arrays when full. LoadImage looks up the current image loader and forwards every argument
 * to ImageLoading.LoadImage.
 */
package o

import androidx.compose.runtime.Composable

class SlotTable {
   /**
    * Number of live entries; slots at and beyond size in keys and values are unused.
    */
   @JvmField
   var size: Int = 0

   @JvmField
   var keys: Array<Any?> = arrayOfNulls(4)

   /**
    * Always the same length as keys, with values[i] belonging to keys[i].
    */
   @JvmField
   var values: IntArray = IntArray(4)

   // Keys are kept sorted by identity hash; returns the previous value, or -1 when the key was added.
   fun put(key: Any, value: Int): Int {
      var index = -1
      if (size > 0) {
         var high = size - 1
         val hash = IdentityHash.code(key)
         var low = 0
         search@ while (true) {
            if (low > high) {
               index = -(low + 1)
               break
            }
            // The unsigned shift halves the sum without going negative if low + high overflows
            // Int.
            val mid = (low + high) ushr 1
            val midKey = keys[mid]
            val midHash = IdentityHash.code(midKey)
            if (midHash < hash) {
               low = mid + 1
               continue
            }
            if (midHash > hash) {
               high = mid - 1
               continue
            }
            if (midKey === key) {
               index = mid
               break
            }
            // Same hash but another object: look at the neighbours sharing this hash.
            var before = mid - 1
            while (before >= 0) {
               val candidate = keys[before]
               if (candidate === key) {
                  index = before
                  break@search
               }
               if (IdentityHash.code(candidate) != hash) {
                  break
               }
               before--
            }
            var after = mid + 1
            val count = size
            while (true) {
               if (after >= count) {
                  // When the scan runs off the end, the new key goes after the last entry.
                  after = size
                  break
               }
               val candidate = keys[after]
               if (candidate === key) {
                  index = after
                  break@search
               }
               if (IdentityHash.code(candidate) != hash) {
                  break
               }
               after++
            }
            // A miss is encoded as -(insertion point + 1) so it stays negative even for insertion
            // point 0.
            index = -(after + 1)
            break
         }
         if (index >= 0) {
            val previous = values[index]
            values[index] = value
            return previous
         }
      }
      // Decodes the insertion point, so index -3 gives slot 2; an empty table leaves index at -1
      // and inserts at slot 0.
      val insertAt = -(index + 1)
      val count = size
      val currentKeys = keys
      if (count == currentKeys.size) {
         // Capacity doubles, for example from 4 to 8, and the tail is copied one slot to the right
         // of its old place so insertAt is left free.
         val newKeys = arrayOfNulls<Any>(currentKeys.size shl 1)
         val newValues = IntArray(currentKeys.size shl 1)
         currentKeys.copyInto(newKeys, insertAt + 1, insertAt, count)
         values.copyInto(newValues, insertAt + 1, insertAt, size)
         keys.copyInto(newKeys, endIndex = insertAt)
         values.copyInto(newValues, endIndex = insertAt)
         keys = newKeys
         values = newValues
      } else {
         // Without growth, the tail shifts right by one inside the same arrays; copyInto handles
         // the overlapping ranges like System.arraycopy.
         currentKeys.copyInto(currentKeys, insertAt + 1, insertAt, count)
         values.copyInto(values, insertAt + 1, insertAt, size)
      }
      keys[insertAt] = key
      values[insertAt] = value
      size++
      return -1
   }

   companion object {
      @JvmStatic
      @Composable
      fun LoadImage(
         source: Any?,
         label: String?,
         modifier: Modifier = Modifier.Companion,
         transform: (PainterStateHolder.ControlledZoomableState) -> PainterStateHolder.ControlledZoomableState = PainterStateHolder.Companion.defaultTransform(),
         onStateChange: ((PainterStateHolder.ControlledZoomableState) -> Unit)? = null,
         sizeSpec: SizeSpec = SizeSpec.Companion.defaultValue(),
         scaleSource: ScaleSaverSource = ScaleSaverSource.Companion.defaultValue(),
         alpha: Float = 1.0F,
         drawParams: DrawParams? = null,
         quality: Int = DrawScopeContext.Companion.defaultValue(),
         content: @Composable ImageContentScope.() -> Unit
      ) {
         // The loader comes from ImageLoaderLookup for the key ImageLoaderKey supplies, so callers
         // never pass one.
         val loader = ImageLoaderLookup.current(ImageLoaderKey.get())
         ImageLoading.LoadImage(source, label, loader, modifier, transform, onStateChange, sizeSpec, scaleSource, alpha, drawParams, quality, content)
      }
   }
}
