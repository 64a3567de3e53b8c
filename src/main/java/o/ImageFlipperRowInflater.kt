/*
 * Shows images from a nav doc's source in a ViewFlipper row. bind launches a coroutine that takes
 * the first list of rows the source loader emits. applyImages then renders the doc's "images"
 * template into a JSON list of URLs and lets addImages pair them with the row's image keys and
 * on_tap params. It then rebuilds the flipper's children. imagesMap is shared by addImages, the
 * rebuild loop and the tap listeners, which find their entry through the key stored in each view's
 * tag.
 */
package o

import app.App
import android.content.Intent
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewFlipper
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.RowNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.RenderValues
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@Deprecated(message = "")
class ImageFlipperRowInflater : BaseRowInflater<BaseRowInflater.Holder, BaseRowInfo>(0.toByte()) {
  private var holderView: ViewFlipper? = null
  /**
   * Keyed by image key. mutableMapOf keeps insertion order, so this order sets the order of the
   * flipper's children.
   */
  private val imagesMap = mutableMapOf<String, RemoteAction>()

  override fun bind(holder: Holder, info: BaseRowInfo) {
    super.bind(holder, info)
    holderView = holder.itemView as ViewFlipper


    // Loading runs in a coroutine, so bind returns before any image is added; only the first
    // emission is used.
    AppCoroutineScope.scope.launch {
      doc().sourceLoader?.let { sourceLoader ->
        sourceLoader.consumed.set(false)
        // A failing source ends the flow without rows, so nothing is applied
        val rowsFlow = sourceLoader.load<List<Map<String, Any?>>>()
            ?.catch { }
        rowsFlow?.firstOrNull()?.let {
          this@ImageFlipperRowInflater.applyImages(it, info, holder)
        }
      }
    }
  }

  /**
   * Throws if no nav doc is set.
   */
  private fun doc() = getNavDoc()!!

  private fun applyImages(it: List<Map<String, Any?>>, info: BaseRowInfo, holder: Holder) {
    // Only the first row is read; an empty list adds no images.
    val row = it.firstOrNull() ?: return
    val templates = doc().mustacheTemplates
    val imageKeys = row["images"] as? List<String>
    (info.renderValues as MutableMap<String, Any?>)["images"] = imageKeys
    val json = TemplateRenderer.render(templates["images"] as String?, info.renderValues)
    // The rendered template must be a JSON array of strings; parsing fails with an exception
    // otherwise.
    val images = ObjectMapperFactory.getObjectMapper().readValue(json, object : TypeReference<List<String>>() {})
    // Cleared first so entries from an earlier bind do not survive.
    this.imagesMap.clear()
    this@ImageFlipperRowInflater.addImages(imageKeys, images, row)
    val rowNavDoc = getNavDoc()!! as RowNavDoc
    var height = DisplayUtils.dpToPx(rowNavDoc.rowHeight).toInt()
    // A rowHeight of 0 gives 0 px here, so the row falls back to MATCH_PARENT.
    if (height <= 0) {
      height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    val flipper = holder.itemView as ViewFlipper
    flipper.removeAllViews()
    this.imagesMap.keys.forEach {
      val remoteAction = this.imagesMap[it]!!
      if (remoteAction.imageUrl != null) {
        val imageView = ImageView(holder.itemView.context)
        imageView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        loadImage(remoteAction.imageUrl, imageView, info, "")
        // addView with explicit params replaces the WRAP_CONTENT params set above, so each image
        // gets the row height.
        flipper.addView(imageView, layoutParams)
        // Images with an on_tap entry fire the doc's nav events when tapped
        if (remoteAction.params != null) {
          // The key is kept in the tag so the listener reads the map entry at tap time.
          imageView.tag = it
          imageView.setOnClickListener {

            val url = it.tag as String
            val image = this.imagesMap[url]
            if (image?.params != null) {

              val params = RenderValues(image.params!!)

              // Every nav event spec's target is rendered with this image's params and broadcast;
              // with no specs a tap does nothing.
              this.doc().navEventSpecs.forEach {
                val target = TemplateRenderer.render(it.target, params)
                NotifyHandler.getInstance(App.appContext()).sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", target))

              }
            }
          }
        }
      }
    }
  }

  /**
   * Pairs by index. For keys [a,b,c], URLs [u1,u2] and on_tap [p1], a gets u1 and p1, b gets u2
   * only, and c is dropped for lacking a URL. A repeated key overwrites the earlier entry.
   */
  private fun addImages(list: List<String>?, images: List<String?>?, row: Map<String, Any?>) {
    if (list == null || images == null) return
    val params = row["on_tap"] as List<Map<String, Any?>>?
    for (i in list.indices) {
      val remoteAction = RemoteAction()
      if (i < images.size) {
        remoteAction.imageUrl = images[i]
      }
      if (params != null && i < params.size) {
        remoteAction.params = params[i]
      }
      if (remoteAction.imageUrl != null) {
        this.imagesMap[list[i]] = remoteAction
      }
    }
  }

  inner class RemoteAction {
    var imageUrl: String? = null
    var params: Map<String, Any?>? = null
  }

  /**
   * Equality and hash depend only on bounds; toString prints them as a Rect.
   */
  class WindowMetrics {
    @JvmField
    var bounds: Geometry.Bounds

    constructor(bounds: Rect) : this(Geometry.Bounds(bounds))

    private constructor(bounds: Geometry.Bounds) {
      this.bounds = bounds
    }

    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o == null || javaClass != o.javaClass) return false
      val that = o as WindowMetrics
      return bounds == that.bounds
    }

    override fun hashCode(): Int {
      return bounds.hashCode()
    }

    override fun toString(): String {
      return "WindowMetrics { bounds: ${Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)} }"
    }
  }
}
