/*
 * Loads images with Glide into an ImageView, a fixed-size off-screen target, or a background
 * preload, always passing the URL through resolveImageUrl first. The public companion entry points
 * for ImageView loading (load, both loadWithBorder overloads, loadRounded) go through the first
 * loadImage into loadInto, which adds placeholder, cache policy, thumbnail, listener and scaling,
 * then picks a custom circular-border target, a rounded-corner transform or a plain load. A URL
 * containing "icon." is first resolved with the compressor flag on; if that load fails, the
 * request is rebuilt once with the flag off. Listener hooks are always reached through wrappers
 * that log their exceptions. The class is also a task whose run records lookup and children in a
 * registry.
 */
package app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.FitCenter as FitCenterTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import com.bumptech.glide.load.MultiTransformation as MultiTransform
import com.bumptech.glide.request.RequestListener as LoadListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory as RoundedDrawableFactory
import common.Logger
import core.EventRepository
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.launch

/**
 * All three fields are nullable, and the private no-argument constructor leaves every one of them
 * null.
 */
class ImageLoader(
    private var task: Storage.Registry?,
    private var lookup: Lookup?,
    private var children: ChildList?
) : Tasks.Task {

    private constructor() : this(null, null, null)

    /**
     * Stores children under lookup in registry.entries and adds 1 to the counter for lookup;
     * throws NullPointerException when task is null, as it is after the private constructor.
     */
    override fun run(): Any? {
        val registry = task!!
        registry.entries.put(lookup, children)
        registry.counters.add(lookup, 1)
        return null
    }

    /**
     * Subclasses override the open hooks; the loader only calls the handle wrappers, so an
     * exception thrown from a hook is logged and swallowed instead of reaching Glide's callback
     * thread.
     */
    abstract class ImageLoadCallback {
        open fun onLoadingFailed(e: Exception?) {}
        open fun onLoadingComplete(resource: Drawable?) {}

        fun handleLoadingFailed(e: Exception?) {
            try {
                onLoadingFailed(e)
            } catch (e: Exception) {
                Logger.log("Error at processing fail of loading image", e)
            }

        }

        fun handleLoadingComplete(resource: Drawable?) {
            try {
                onLoadingComplete(resource)
            } catch (e: Exception) {
                Logger.log("Error at processing of source items", e)
            }

        }
    }

    companion object {

        /**
         * Java-visible overloads that load with defaults: no placeholder, no thumbnail, fit-center
         * scaling, automatic disk caching and no border.
         */
        @JvmStatic
        @JvmOverloads
        fun load(url: String?, target: ImageView?, listener: ImageLoadCallback? = null) {
            loadImage(url, target, listener)
        }

        /**
         * Starts with isRetry false, so an icon-like URL gets its one compressor attempt before
         * the plain retry.
         */
        fun loadImage(
            url: String?,
            target: ImageView?,
            listener: ImageLoadCallback? = null,
            size: Int? = null,
            sizeUrl: String? = null,
            circle: Boolean = false,
            border: Boolean = true,
            hasBorder: Boolean = false,
            borderOptions: BorderOptions? = null,
            borderSize: Int? = null
        ) {
            loadInto(
                url, target, listener, size, sizeUrl, circle, border,
                hasBorder, borderOptions, borderSize, false
            )
        }

        /**
         * Loads the image into no view, at width x height pixels; [listener] gets the drawable or the failure.
         * [hint] is the callers' last number (32); its meaning is not known, so it is not applied.
         */
        fun loadImage(url: String?, context: Context, width: Int, height: Int, listener: ImageLoadCallback, hint: Int) {
            // The URL is resolved with the default repository and the compressor off, and
            // resolving happens outside any try, so an exception from it reaches the caller.
            // CustomTarget reports failure without an exception, hence null is passed on.
            Glide.with(context).load(resolveImageUrl(url)).into(object : CustomTarget<Drawable>(width, height) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) =
                    listener.handleLoadingComplete(resource)

                override fun onLoadFailed(errorDrawable: Drawable?) = listener.handleLoadingFailed(null)

                // This target holds no reference to the drawable, so there is nothing to drop on
                // clear.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }

        @JvmStatic
        private fun loadInto(
            url: String?,
            target: ImageView?,
            listener: ImageLoadCallback?,
            size: Int?,
            sizeUrl: String?,
            circle: Boolean,
            border: Boolean,
            hasBorder: Boolean,
            borderOptions: BorderOptions?,
            borderSize: Int?,
            isRetry: Boolean
        ) {
            val likelyIconUrl = (url ?: "").contains("icon.") && !isRetry

            // A null target makes the whole call a no-op; the listener is never told.
            if (target != null) {
                try {
                    val s = resolveImageUrl(
                        url,
                        AppDependencies.spanEventMapper,
                        likelyIconUrl
                    )
                    var builder = Glide.with(target.context)
                        .load(s)

                    // Used as Glide's placeholder resource id, shown until the image or thumbnail
                    // arrives.
                    if (size != null) {
                        builder = builder.placeholder(size)
                    }

                    // This flag sets caching, not a border: true keeps the memory cache and uses
                    // automatic disk caching, false bypasses both caches so every load fetches
                    // again.
                    val builder2 = if (border) {
                        builder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    } else {
                        builder.skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    }

                    // The thumbnail URL is resolved the same way as the main URL, including the
                    // compressor choice of this attempt.
                    val builder3 = if (sizeUrl != null) {
                        val s2 = resolveImageUrl(
                            sizeUrl,
                            AppDependencies.spanEventMapper,
                            likelyIconUrl
                        )
                        builder2.thumbnail(
                            Glide.with(target.context)
                                .load(s2)
                        )
                    } else {
                        builder2
                    }

                    val requestBuilder = builder3.listener(
                        object : LoadListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, glideTarget: Target<Drawable>?, isFirstResource: Boolean): Boolean {

                                // A failed first icon attempt starts a fresh request with isRetry
                                // true and is not reported; only the retry's failure reaches the
                                // listener. Returning false lets Glide carry on with its normal
                                // failure handling on the target.
                                if (likelyIconUrl) {
                                    loadInto(
                                        url, target, listener, size, sizeUrl,
                                        circle, border, hasBorder, borderOptions, borderSize, true
                                    )
                                    return false
                                }
                                listener?.handleLoadingFailed(e)

                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, glideTarget: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                // Returning false lets Glide still hand the drawable to the target
                                // after the listener runs.
                                listener?.handleLoadingComplete(resource)
                                return false
                            }

                        })

                    // Circle requests crop to fill the view; others fit inside it.
                    when {
                        circle -> requestBuilder.centerCrop()
                        else -> requestBuilder.fitCenter()
                    }

                    when {
                        // Custom target that turns the drawable into a square bitmap with an
                        // optional stroked circle and shows it as a rounded drawable.
                        hasBorder -> {
                            requestBuilder.into(
                                object : ImageViewTarget<Drawable>(target) {
                                    override fun setResource(
                                        bm: Drawable?
                                    ) {
                                        // A null resource leaves the view untouched, since only a
                                        // non-null drawable is converted.
                                        bm?.toBitmap()?.let {
                                            val borderColor = borderOptions?.color
                                            val borderW = borderOptions?.width
                                            val xBitmapSize = it.width
                                            val yBitmapSize = it.height
                                            // Half a dp in pixels, truncated: at density 3 it is
                                            // 1.5 so 1, at density 1 it is 0.5 so 0.
                                            val borderXSize =
                                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, target.resources.displayMetrics).toInt()
                                            val minSide =
                                                Math.min(xBitmapSize, yBitmapSize)
                                            // Half the short side; used at the end as the
                                            // drawable's corner radius, not the stroke radius
                                            // below.
                                            val radius = minSide / 2
                                            // For a 300x200 bitmap at density 3: minSide 200,
                                            // borderXSize 1, newBmSize 201, radius 100.
                                            val newBmSize =
                                                minSide + borderXSize // Borde de x Px
                                            val resultBitmap =
                                                Bitmap.createBitmap(
                                                    newBmSize, newBmSize,
                                                    Bitmap.Config.ARGB_8888
                                                )
                                            val canvas = Canvas(resultBitmap)
                                            // The offsets centre the long axis and shift the image
                                            // in by borderXSize: for 300x200 the left is 1 - 50 =
                                            // -49 and the top is 1, so 50 columns are cut from
                                            // each side.
                                            canvas.drawBitmap(
                                                it,
                                                (borderXSize - (xBitmapSize - minSide) / 2).toFloat(),
                                                (borderXSize - (yBitmapSize - minSide) / 2).toFloat(),
                                                null
                                            )
                                            // The circle is stroked only when both a colour and a
                                            // width are given; otherwise only the cropped image is
                                            // shown.
                                            borderColor?.let {
                                                borderW?.let {
                                                    // Half the new square, e.g. 201 shr 1 = 100, centred
                                                    // on the canvas, which is square so width serves for
                                                    // both axes; a stroke is centred on the circle, so
                                                    // half its width falls past the bitmap edge.
                                                    val radius = newBmSize shr 1
                                                    val paint = Paint()
                                                    paint.style = Paint.Style.STROKE
                                                    paint.strokeWidth = it.toFloat()
                                                    paint.color = borderColor
                                                    paint.isAntiAlias = true
                                                    canvas.drawCircle(
                                                        (canvas.width shr 1).toFloat(),
                                                        (canvas.width shr 1).toFloat(),
                                                        radius.toFloat(), paint
                                                    )
                                                }
                                            }
                                            val dr =
                                                RoundedDrawableFactory.create(
                                                    target.context.resources,
                                                    resultBitmap
                                                )

                                            // With radius 100 on a 201-pixel square the corners
                                            // round into a near circle.
                                            dr.setCornerRadius(radius.toFloat())
                                            dr.setAntiAlias(true)
                                            // The drawable is set on the view directly, so
                                            // setResource here is the only place the view gets it.
                                            target.setImageDrawable(dr)
                                        }
                                    }
                                }
                            )
                        }
                        // A positive borderSize adds rounded corners of that many pixels after the
                        // crop or fit; zero or negative falls through to a plain load.
                        borderSize != null && borderSize > 0 -> {
                            requestBuilder.transform(
                                when {
                                    circle -> MultiTransform(CenterCropTransform(), RoundedCornersTransform(borderSize))
                                    else -> MultiTransform(FitCenterTransform(), RoundedCornersTransform(borderSize))
                                }
                            )

                            requestBuilder.into(target)
                        }
                        else -> {
                            requestBuilder.into(target)
                        }
                    }

                } catch (e: Exception) {
                    // Any exception thrown while building or starting the request, including one
                    // from resolveImageUrl, is logged here and the listener is not called.
                    Logger.logException(e)
                }
            }
        }

        /**
         * Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so by default the image is fetched at
         * full size; anchoring is passed as the width and size as the height.
         */
        @JvmStatic
        fun preload(
            url: String?,
            context: Context,
            anchoring: Int = Int.MIN_VALUE,
            size: Int = Int.MIN_VALUE,
            listener: ImageLoadCallback?,
            excludeIcon: Boolean = false
        ) {
            // Same one-retry rule as loadInto: the retry passes excludeIcon true, which turns the
            // compressor off.
            val likelyIconUrl = (url ?: "").contains("icon.") && !excludeIcon
            // Listener calls are launched on this scope instead of running on Glide's callback
            // thread.
            val scope = AppDependencies.scope
            // Resolved outside any try, so an exception from the reflective helper reaches
            // preload's caller.
            val s = resolveImageUrl(
                url,
                AppDependencies.spanEventMapper,
                likelyIconUrl
            )
            Glide.with(context)
                .load(s)
                .listener(object : LoadListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, glideTarget: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        if (likelyIconUrl) {
                            preload(
                                url, context, anchoring,
                                size, listener, true
                            )
                            return false
                        }
                        scope.launch {
                            listener?.handleLoadingFailed(e)
                        }

                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, glideTarget: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        scope.launch {
                            listener?.handleLoadingComplete(resource)
                        }
                        return false
                    }
                })
                .submit(anchoring, size)
        }

        /**
         * Always uses the circular-border target with fit-center scaling, no placeholder and no
         * rounded-corner transform.
         */
        @JvmStatic
        @JvmOverloads
        fun loadWithBorder(
            url: String?, target: ImageView?,
            sizeUrl: String? = null, border: Boolean = true,
            listener: ImageLoadCallback? = null,
            borderOptions: BorderOptions? = null
        ) {

            loadImage(
                url, target, listener, null, sizeUrl, false,
                border, true, borderOptions, null
            )
        }

        /**
         * No listener and default caching; borderSize of zero or less gives a plain load.
         */
        @JvmStatic
        fun loadRounded(
            url: String?, target: ImageView?,
            sizeUrl: String?, circle: Boolean,
            borderSize: Int
        ) {
            loadImage(
                url, target, sizeUrl = sizeUrl, circle = circle,
                borderSize = borderSize
            )
        }

        /**
         * Returns the URL unchanged, an empty string, or a URL built by a helper class found at
         * runtime from the event's node URL, event id and path segments.
         */
        @JvmStatic
        fun resolveImageUrl(
            imgUrl: String?,
            eventHolder: EventRepository = AppDependencies.spanEventMapper,
            isCompressorEnabled: Boolean = false
        ): String {
            // Null or empty input gives "" before the repository is read.
            if (imgUrl.isNullOrEmpty()) return ""
            // True only when an event is set and its node URL is non-null and occurs in the URL.
            val isNodeUrl = eventHolder.isEventSet && eventHolder.event.nodeUrl?.let { imgUrl.contains(it) } == true
            val isApiUrl = imgUrl.contains("/api/")

            val isHttp = imgUrl.startsWith("http://") || imgUrl.startsWith("https://")
            val isLocalUrl = imgUrl.startsWith("content://")

            if ((!isNodeUrl && isHttp) || (isApiUrl && isHttp) || isLocalUrl) {
                return imgUrl
            }

            // All other URLs are split with empty segments dropped; "a/b/c" gives fileName "b" and
            // fileExt "c".
            val splitUrl = imgUrl.split("/")
                .filter { it.isNotEmpty() }
            if (splitUrl.isNotEmpty() && splitUrl.size >= 2) {
                val fileExt = splitUrl.last()
                val fileName = splitUrl[splitUrl.size - 2]

                // Without an event set, a multi-segment relative path resolves to "".
                if (eventHolder.isEventSet) {
                    val prireroEvent: PrireRoEvent = eventHolder.event

                    // The URL helper class is resolved at runtime and its method is invoked by reflection
                    return if (isCompressorEnabled) {
                        // The compressor path passes node URL, event id and file name; the last
                        // segment is not passed.
                        val nodeUrl = prireroEvent.nodeUrl
                        val eid = prireroEvent.eid
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = fileName
                            args[1] = eid
                            args[0] = nodeUrl
                            // These three values serve only as arguments to ClassResolver.resolve.
                            val offset = ViewConfiguration.getJumpTapTimeout() shr 16
                            val key = (51568 - TextUtils.indexOf("", "")).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            (ClassResolver.resolve(offset, key, 33 - threadTime.compareTo(-1L)) as Class<*>)
                                .getMethod(
                                    "AudioAttributesCompatParcelizer",
                                    String::class.java, String::class.java, String::class.java
                                )
                                .invoke(null, *args) as String
                        } catch (e: Throwable) {
                            // Reflection wraps the helper's exception, so its cause is rethrown to
                            // give callers the helper's own exception.
                            throw e.cause ?: e
                        }
                    } else {
                        // This path passes node URL, event id, file name and last segment to a
                        // four-String static method.
                        val nodeUrl = prireroEvent.nodeUrl
                        val eid = prireroEvent.eid
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = fileExt
                            args[2] = fileName
                            args[1] = eid
                            args[0] = nodeUrl
                            // These values serve only as arguments to ClassResolver.resolve.
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val offset = timeout.compareTo(0L) - 1
                            val key = (KeyEvent.keyCodeFromString("") + 51568).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            (ClassResolver.resolve(offset, key, packedPosition.compareTo(0L) + 32) as Class<*>)
                                .getMethod(
                                    "read",
                                    String::class.java, String::class.java, String::class.java, String::class.java
                                )
                                .invoke(null, *args) as String
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                } else {
                    return ""
                }
            }

            // Reached for a single-segment path such as "logo.png", which is returned as it is.
            return imgUrl
        }
    }
}
