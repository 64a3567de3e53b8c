/*
 * Closes a camera capture session under its lock. Its companion holds Compose helpers and a
 * screenshot helper for an activity's root view. The remember helpers look up the composer's
 * remembered slot and create and store a holder only when the slot is empty, so later compositions
 * reuse the same object. The generic read registers its holder with the SaveableHolder while the
 * holder is in composition, and pushes changed endpoints into it after each composition.
 */
package o

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.camera.camera2.internal.CaptureSession

public class SessionCloser : Releasable {
    @JvmField
    public var session: CaptureSession? = null

    public constructor(session: CaptureSession) {
        this.session = session
    }

    public constructor()

    /**
     * Requires session to be set, because the no-arg constructor leaves it null and the !! then
     * throws NullPointerException. The state check and the write run inside the session's lock, so
     * the state cannot change between them, and nothing happens unless the state is OPENED.
     */
    public override fun release() {
        val captureSession = session!!
        synchronized(captureSession.IconCompatParcelizer) {
            if (captureSession.write == CaptureSession.State.OPENED) {
                captureSession.write(captureSession.RemoteActionCompatParcelizer)
            }
        }
    }

    public companion object {
        @JvmStatic
        public fun rememberSaveableHolder(composer: Composer): SaveableHolder {
            // Groups close in reverse order of opening: the inner group wraps only the remembered
            // lookup, while the outer group also covers the sync call.
            composer.startReplaceableGroup(353815743)
            composer.startReplaceableGroup(-3687241)
            var value = composer.rememberedValue()
            if (value === Composer.Empty) {
                value = SaveableHolder()
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            val holder = value as SaveableHolder
            // sync runs on every composition, not only when the holder is created.
            holder.sync(composer, 8)
            composer.endReplaceableGroup()
            return holder
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun <T, V : ValueVector> read(
            color: SaveableHolder,
            first: T,
            second: T,
            getter: Getter<T, V>,
            overlap: Overlap<T>,
            composer: Composer,
        ): StateHolder<T> {
            composer.startReplaceableGroup(1847699412)
            composer.startReplaceableGroup(-3687241)
            var value = composer.rememberedValue()
            if (value === Composer.Empty) {
                value = color.Holder(first, second, getter, overlap as OverlapSpec<T>)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            val holder = value as SaveableHolder.Holder<T, V>

            // Runs after each composition and compares against the stored endpoints, so the holder
            // resets and the SaveableHolder is marked dirty only when first or second actually
            // changed, for example from (0, 1) to (0, 2).
            Effects.sideEffect({
                if (first != holder.first || second != holder.second) {
                    val spec = overlap as OverlapSpec<T>
                    holder.first = first
                    holder.second = second
                    holder.type = spec
                    holder.safeSize = SafeSize(spec, holder.getter, first, second)
                    color.isDirty = true
                    holder.initialized = false
                    holder.changed = true
                }
            }, composer)

            // Keyed on holder, so registration happens once while that holder is in composition;
            // dispose removes the first matching entry and ignores a missing one.
            Effects.disposableEffect(holder, { _: DisposableScope ->
                color.entries.add(holder)
                color.visible.value = true
                object : DisposableResult {
                    override fun dispose() {
                        val index = color.entries.indexOf(holder)
                        if (index >= 0) {
                            color.entries.removeAt(index)
                        }
                    }
                }
            }, composer, 6)

            composer.endReplaceableGroup()
            return holder
        }

        @JvmStatic
        public fun read(
            color: SaveableHolder,
            f: Float,
            overlap: Overlap<Float>,
            composer: Composer,
        ): StateHolder<Float> {
            composer.startReplaceableGroup(1399864148)
            // Delegates with 0f as the start and f as the end, so f = 1f gives the endpoints (0,
            // 1).
            val state = read(
                color,
                0f,
                f,
                Float.createGetter(),
                overlap,
                composer,
            )
            composer.endReplaceableGroup()
            return state
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        public fun captureScreenshot(
            activity: Activity,
            width: Int,
            height: Int,
            scale: Boolean,
        ): Bitmap? {
            val contentView = activity.findViewById<View>(android.R.id.content).rootView

            // 获取之前的状态
            val originalCacheState: Boolean = contentView.isDrawingCacheEnabled
            // 设置成true，能获取到缓冲区
            contentView.isDrawingCacheEnabled = true
            // 强制绘制缓存
            contentView.buildDrawingCache(true)

            // 获取内容视图的截图
            val bitmap = contentView.drawingCache?.let { bitmap ->
                if (bitmap.width > 0 && bitmap.height > 0) {
                    kotlin.run {
                        val new_width: Int
                        val new_height: Int
                        // With scale set, width and height act as divisors: a 1080x1920 cache with
                        // width 2 and height 4 gives 540x480. Otherwise they are the target size.
                        if (scale) {
                            new_width = bitmap.width / width
                            new_height = bitmap.height / height
                        } else {
                            new_width = width
                            new_height = height
                        }
                        // A zero result, such as a 100-pixel cache divided by 200, skips scaling
                        // and returns null.
                        if (new_width > 0 && new_height > 0) {
                            try {
                                return@run Bitmap.createScaledBitmap(
                                    /* src = */ bitmap,
                                    /* dstWidth = */ new_width,
                                    /* dstHeight = */ new_height,
                                    /* filter = */ false,
                                )
                            } catch (_: OutOfMemoryError) {
                                // Out-of-memory is reported, and the block then falls through to
                                // null instead of propagating the error.
                                EncodeStrategy.onOutOfMemory()
                            }
                        }
                        null
                    }
                } else {
                    null
                }
            }

            // 恢复到原始状态
            if (!originalCacheState) {
                // Turns the cache off only if it was off before, so a cache that was already
                // enabled stays as it was.
                contentView.isDrawingCacheEnabled = false
            }

            return bitmap
        }
    }
}
