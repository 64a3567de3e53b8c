/*
 * Compares and thins a list of items by a key drawn from each item, and nests a few helpers used
 * beside it. The filter resets its per-key counts on every pass, walks the list once and removes
 * items in place through the iterator. ViewRectRequester turns bounds from a layout's coordinate
 * space into root coordinates and asks a View to scroll that rectangle into view. PageBitmapHolder
 * holds page and render fields, and from its page size, position and z-order it builds a native
 * item configuration whose data is a blank one-page PDF held in memory.
 */
package o

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfDocument
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.LayoutNode
import com.pspdfkit.document.processor.PagePosition
import com.pspdfkit.document.processor.PageZOrder
import com.pspdfkit.internal.b6
import com.pspdfkit.internal.jni.NativeItemConfiguration
import com.pspdfkit.internal.jni.NativeItemRelativePosition
import com.pspdfkit.internal.jni.NativeItemZPosition
import com.pspdfkit.internal.rf
import com.pspdfkit.utils.Size
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.ceil

class KeyedItemFilter(keyExtractor: KeyExtractor) : ModalSheetItemFilter {
   private val keyExtractor: KeyExtractor = keyExtractor
   private val counts: MutableMap<Any?, Int> = LinkedHashMap()

   /**
    * Two items count as equal when their extracted keys are equal by ==, so distinct objects with
    * the same key match.
    */
   override fun areItemsEqual(item1: Any?, item2: Any?): Boolean {
      return this.keyExtractor.extract(item1) == this.keyExtractor.extract(item2)
   }

   // Keeps at most seven items per extracted key.
   override fun filter(items: ModalSheetItemFilter.ItemList) {
      // Counts are cleared first so limits from a previous call don't carry over; a null key is
      // counted like any other, since LinkedHashMap accepts null.
      this.counts.clear()
      val iterator = items.iterator()
      while (iterator.hasNext()) {
         val item = iterator.next()
         val key = this.keyExtractor.extract(item)
         val count = this.counts[key] ?: 0

         // For example, with eight items all keyed A, the first seven raise the count from 0 to 7
         // and the eighth is removed; items under other keys keep their own counts.
         if (count == 7) {
            iterator.remove()
         } else {
            this.counts[key] = count + 1
         }
      }
   }

   class ViewRectRequester(view: View) : FocusResponder {
      private val view: View = view

      override suspend fun scrollIntoView(parentLayoutCoordinates: InputPhase, boundsCalculation: () -> SelectionRect?) {
         // Mapping the zero offset to root gives where the parent's origin sits in the root, which
         // is the shift needed to move the bounds into root space.
         val rootOffset: Long = parentLayoutCoordinates.localToRoot(FloatBits.Companion.zero())
         val bounds = boundsCalculation()
         // When the bounds calculation returns null, no rectangle is requested.
         if (bounds != null) {
            val translated = bounds.translate(rootOffset)
            // Each edge is truncated to an Int; passing false as the second argument asks the View
            // not to jump immediately.
            this.view.requestRectangleOnScreen(Rect(translated.left.toInt(), translated.top.toInt(), translated.right.toInt(), translated.bottom.toInt()), false)
         }
      }
   }

   class PageBitmapHolder : ItemAnimatorHook {
      @JvmField
      var state: Int = 0

      @JvmField
      var container: ViewGroup? = null

      @JvmField
      var mode: Int = 0

      @JvmField
      var flags: Int = 0

      @JvmField
      var pageSource: CompositionSingleton? = null

      @JvmField
      var index: Int = 0

      @JvmField
      var callback: Runnable? = null

      @JvmField
      var count: Int = 0

      @JvmField
      var offset: Int = 0

      @JvmField
      var drawable: Drawable? = null

      @JvmField
      var bitmap: Bitmap? = null

      @JvmField
      var width: Int = 0

      @JvmField
      var config: SessionConfig? = null

      @JvmField
      var batchSettings: BatchSettings? = null

      @JvmField
      var height: Int = 0

      @JvmField
      var text: String? = null

      private var matrix: Matrix? = null

      private var pagePosition: PagePosition? = null

      @JvmField
      var position: Int = 0

      @JvmField
      var layoutNode: LayoutNode? = null

      private lateinit var pageSize: Size

      private lateinit var zOrder: PageZOrder

      private var manager: HolderManager? = null

      @JvmField
      var labelContent: (@Composable (String) -> Unit)? = null

      @JvmField
      val pageRenderer: DecoratedLabelState = DecoratedLabelState()

      override fun getManager(): HolderManager? {
         return this.manager
      }

      /**
       * The bitmap must be non-null here, or the !! throws a NullPointerException.
       */
      override fun release() {
         this.bitmap!!.recycle()
      }

      /**
       * pageSize and zOrder are lateinit, so both must be assigned before this call or Kotlin
       * throws UninitializedPropertyAccessException.
       */
      fun toNativeConfiguration(): NativeItemConfiguration {
         val document = PdfDocument()
         val pageWidth = ceil(this.pageSize.width.toDouble()).toInt()
         val pageHeight = this.pageSize.height.toDouble()
         // The page is sized to the page size rounded up to whole units, because PdfDocument page
         // dimensions are integers.
         val page = document.startPage(PdfDocument.PageInfo.Builder(pageWidth, ceil(pageHeight).toInt(), 0).create())
         // The canvas shifts down by the rounding remainder, so content lines up with the bottom
         // of the rounded page; a height of 100.4 gives a 101-unit page and a 0.6 shift.
         page.canvas.translate(0.0F, ceil(this.pageSize.height.toDouble()).toFloat() - this.pageSize.height)
         document.finishPage(page)
         val stream = ByteArrayOutputStream(512)

         // The document is closed in finally whether or not writing succeeds, and an IOException
         // becomes an IllegalStateException that keeps the cause.
         try {
            document.writeTo(stream)
         } catch (e: IOException) {
            throw IllegalStateException("Couldn't write the document canvas to an output stream.", e)
         } finally {
            document.close()
         }

         val descriptor = rf(stream.toByteArray())
         // Both enums are mapped by ordinal, so the native enums must declare their constants in
         // the same order; a null pagePosition gives a null relative position.
         val relativePosition: NativeItemRelativePosition? = this.pagePosition?.let { NativeItemRelativePosition.values()[it.ordinal] }
         val zPosition = NativeItemZPosition.values()[this.zOrder.ordinal]

         return NativeItemConfiguration(null, b6.createNativeDataDescriptor(descriptor), null, relativePosition, zPosition, this.matrix)
      }
   }

   class ShapeHolder : ValueHolders.Holder {
      @JvmField
      var first: SelectionToolbarState? = null

      @JvmField
      var second: AdapterState? = null

      @JvmField
      var third: ImageState? = null
   }

   /**
    * The constants 0 through 11 cover the twelve positions of tagUnhandledKey.
    */
   object ResourceIds {
      const val INDEX_0: Int = 0
      const val INDEX_1: Int = 1
      const val INDEX_10: Int = 10
      const val INDEX_11: Int = 11
      const val INDEX_2: Int = 2
      const val INDEX_3: Int = 3
      const val INDEX_4: Int = 4
      const val INDEX_5: Int = 5
      const val INDEX_6: Int = 6
      const val INDEX_7: Int = 7
      const val INDEX_8: Int = 8
      const val INDEX_9: Int = 9

      @JvmField
      val tagUnhandledKey: IntArray = intArrayOf(16842948, 16842987, 16842993, 2130969007, 2130969008,
         2130969009, 2130969010, 2130969011, 2130969175, 2130969822, 2130969913, 2130969929)
   }
}
