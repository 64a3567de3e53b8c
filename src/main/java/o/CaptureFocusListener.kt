/*
 * Completes a pending focus-metering request from camera capture results, and also holds static
 * image helpers. onCaptureResult reads each result's AF state, updates the shared focusState
 * fields done, locked and lastAfState, and sets the completer once focus is done and
 * isSessionUpdated accepts the result for timestamp. loadBitmap decodes a Uri, scales it so its
 * longer side is MAX_DIM_PIXELS, then rotates it by the EXIF or MediaStore orientation.
 */
package o

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.FocusMeteringControl as FocusState
import androidx.camera.core.FocusMeteringResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as CardModifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope as MagnifierScope
import androidx.exifinterface.media.ExifInterface
import app.App
import common.Logger

import com.google.android.gms.common.util.IOUtils
import com.prirero.android.exception.BitmapDecoderException

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class CaptureFocusListener(
    @JvmField var focusState: FocusState?,
    @JvmField var checkAf: Boolean,
    @JvmField var timestamp: Long
) : Camera2CameraControlImpl.CaptureResultListener {

    /**
     * The no-argument form leaves focusState null, so it must be assigned before the first result
     * arrives, because onCaptureResult dereferences it with !!.
     */
    constructor() : this(null, false, 0L)

    /**
     * Returns true only in the call that completes the focus result. lastAfState is updated at the
     * end, so the check below compares against the state from the previous result.
     */
    override fun onCaptureResult(result: TotalCaptureResult): Boolean {
        val focusState = this.focusState!!
        val afState = result.get(CaptureResult.CONTROL_AF_STATE)
        if (focusState.afTriggers.isNotEmpty()) {
            if (checkAf && afState != null) {
                // Focusing ends only on a move out of ACTIVE_SCAN: ACTIVE_SCAN then FOCUSED_LOCKED
                // gives done and locked true, ACTIVE_SCAN then NOT_FOCUSED_LOCKED gives done with
                // locked false, and any other pair leaves both untouched.
                if (focusState.lastAfState == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN) {
                    // detect when we either enter locked or unlocked focus state
                    when (afState) {
                        CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED -> {
                            focusState.done = true
                            focusState.locked = true
                        }
                        CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> {
                            focusState.done = true
                            focusState.locked = false
                        }
                    }
                }
            } else {
                // no AF check required or no AF state received
                focusState.done = true
                focusState.locked = true
            }
        }
        // Until the result passes isSessionUpdated, done stays set and is checked again on later
        // results; clearing the completer means it is set at most once here.
        if (focusState.done && Camera2CameraControlImpl.isSessionUpdated(result, timestamp)) {
            focusState.completer?.set(FocusMeteringResult.create(focusState.locked))
            focusState.completer = null
            return true
        }
        // A null AF state never overwrites the last known one.
        if (focusState.lastAfState != afState && afState != null) {
            focusState.lastAfState = afState
        }
        return false
    }

    companion object {

        private const val JPEG_QUALITY = 60
        /**
         * Target for the longer side in scaleBitmap; smaller images are enlarged to it as well.
         */
        private const val MAX_DIM_PIXELS = 1200
        /**
         * Resolved through App.appContext() on every access, not stored.
         */
        private val context: Context get() = App.appContext()

        @JvmStatic
        fun compressToJpeg(imageStream: Bitmap): ByteArrayOutputStream =
            ByteArrayOutputStream().apply {
                imageStream.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, this)
            }

        @JvmStatic
        fun drawableToBitmap(drawable: Drawable?): Bitmap? =
            drawable?.let {
                // A BitmapDrawable that already holds a bitmap returns that same bitmap instead of
                // drawing a new one.
                if (it is BitmapDrawable && it.bitmap != null) {
                    return it.bitmap
                }

                // Drawables reporting zero or negative intrinsic size are drawn into a 1x1 bitmap.
                val bitmap =
                    if (it.intrinsicWidth <= 0 || it.intrinsicHeight <= 0) {
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(
                            it.intrinsicWidth,
                            it.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                    }

                val canvas = Canvas(bitmap)
                // Changes the passed drawable's own bounds, which it keeps afterwards.
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
                return bitmap
            }

        /**
         * Takes a capture of the root view of the given view.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun captureView(v: View): Bitmap {
            val view = v.rootView

            // enable drawing cache
            view.isDrawingCacheEnabled = true

            val bitmap = Bitmap.createBitmap(view.drawingCache)

            // disable cache again
            view.isDrawingCacheEnabled = false
            return bitmap
        }

        /**
         * Load a bitmap from a given Uri, scale it to a max side length of MAX_DIM_PIXELS
         * and rotate it according to its Meta data.
         */
        @JvmStatic
        @Throws(BitmapDecoderException::class)
        @Suppress("DEPRECATION")
        fun loadBitmap(contentResolver: ContentResolver, uri: Uri, normalize: Boolean): Bitmap {
            if (uri.path == null) {
                throw NullPointerException("URI Path should not be null")
            }

            // An IOException from either decoder is logged and becomes BitmapDecoderException
            // carrying the Uri text; other exceptions pass through.
            val source = try {
                if (ImageDecoderSupport.isAvailable()) {
                    val imageSource = ImageDecoder.createSource(contentResolver, uri)
                    ImageDecoder.decodeBitmap(imageSource)
                } else {
                    MediaStore.Images.Media.getBitmap(contentResolver, uri)
                }
            } catch (e: IOException) {
                Logger.error(e)
                null
            } ?: throw BitmapDecoderException(uri.toString())

            val matrix = Matrix()
            // Rotation happens after scaling: a 3000x2000 image with EXIF code 6 becomes 1200x800,
            // then 800x1200.
            matrix.preRotate(exifRotation(uri).toFloat())

            val finalSource = scaleBitmap(source)

            return Bitmap.createBitmap(finalSource, 0, 0, finalSource.width, finalSource.height, matrix, false)
        }

        /**
         * Reads EXIF twice, since each read closes its stream, and queries the MediaStore
         * ORIENTATION column of the first row only when EXIF reports undefined (-1). A missing
         * file gives 0.
         */
        private fun exifRotation(uri: Uri): Int {
            var rotation = 0
            try {
                if (exifRotationFromStream(context.contentResolver.openInputStream(uri)) >= 0) {
                    return exifRotationFromStream(context.contentResolver.openInputStream(uri))
                }
                val projection = arrayOf(
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.ORIENTATION
                )
                context.contentResolver.query(
                    uri,
                    projection,
                    null,
                    null,
                    null
                )?.use {
                    if (it.moveToFirst()) {
                        rotation = it.getInt(it.getColumnIndex(projection[1]))
                    }
                }
            } catch (ex: FileNotFoundException) {
            }
            return rotation
        }

        // Returns -1 when the EXIF orientation is undefined, otherwise the rotation in degrees.
        private fun exifRotationFromStream(stream: InputStream?): Int {
            return try {
                // A missing Orientation tag reads as 0 and maps to -1, triggering the MediaStore
                // fallback; code 1 and other codes fall to else and give 0.
                val orientation = ExifInterface(stream!!).getAttributeInt("Orientation", 0)
                // EXIF orientation codes: 0 undefined, 6 = 90, 3 = 180, 8 = 270 degrees
                when (orientation) {
                    0 -> -1
                    6 -> 90
                    3 -> 180
                    8 -> 270
                    else -> 0
                }
            } catch (e: IOException) {
                // A read failure counts as no rotation, not undefined, so it skips the fallback.
                0
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun saveImageToCache(inputStream: ByteArrayInputStream, filename: String) =
            try {
                // Uses the external cache dir when storage reports mounted, else the internal one.
                // Failures are logged and rethrown as IllegalArgumentException naming the file;
                // the input stream is closed either way.
                ImageFiles.save(
                    inputStream,
                    "$filename",
                    if (Environment.getExternalStorageState() == "mounted") context.externalCacheDir else context.cacheDir
                )
            } catch (e: Exception) {
                val msg = "Unable to send image $filename"
                Logger.error(e, msg)
                throw IllegalArgumentException(msg, e)
            } finally {
                IOUtils.closeQuietly(inputStream)
            }.run { this.absolutePath }

        @JvmStatic
        fun scaleBitmap(src: Bitmap?): Bitmap {
            if (src == null) {
                throw NullPointerException("Bitmap to scale is NULL!")
            }

            val w = src.width
            val h = src.height
            val aspectRatio = w.toDouble() /h
            val scaledW: Int
            val scaledH: Int

            // The longer side becomes MAX_DIM_PIXELS and the other follows the aspect ratio,
            // truncated: 3000x2000 gives 1200x800, 1000x2000 gives 600x1200, and a square takes
            // the else branch as 1200x1200.
            if (h > w) {
                scaledW = (MAX_DIM_PIXELS * aspectRatio).toInt()
                scaledH = MAX_DIM_PIXELS
            } else {
                scaledW = MAX_DIM_PIXELS
                scaledH = (MAX_DIM_PIXELS / aspectRatio).toInt()
            }
            return Bitmap.createScaledBitmap(src, scaledW, scaledH, false)
        }

        @Composable
        @JvmStatic
        fun DrawCanvas(cardModifier: CardModifier, pdf: ((MagnifierScope) -> Unit)) {
            // Spacer has no content, so its size comes from cardModifier and pdf paints behind it.
            Spacer(
                cardModifier.drawBehind(pdf)
            )
        }
    }
}
