/*
 * Produces a half-size, white-tinted and blurred copy of each bitmap that Glide passes to this
 * transformation. transform takes a half-size ARGB_8888 bitmap from the pool and hands it to
 * applyBlur. applyBlur draws the source into it at half scale and lays a translucent white wash
 * over it. blur then runs a RenderScript intrinsic blur that writes back into that same bitmap. If
 * RenderScript throws RSRuntimeException, the caller gets the tinted but unblurred bitmap instead.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapResource as TransformedBitmap
import java.security.MessageDigest

class BlurTransformation constructor(private val context: Context) : BitmapTransformation() {

    override fun transform(bitmapPool: BitmapPool, bitmap: Bitmap, i: Int, i1: Int): Bitmap? {
        // Both sides are halved and truncated by toInt, so a 301x200 source gets a 150x100 target.
        val offScreenBitmap: Bitmap = bitmapPool.get((0.5f * bitmap.width).toInt(),(0.5f * bitmap.height).toInt()
        , Bitmap.Config.ARGB_8888);

        // Alpha 90 of 255 gives white at about 35% opacity over the whole downscaled image.
        return applyBlur(context, bitmap, offScreenBitmap, Color.argb(90, 255, 255, 255))?.let {
            TransformedBitmap(it,bitmapPool)
        }?.get()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is a fixed string, so every instance shares the same disk cache entries whatever
        // context it holds.
        messageDigest.update("blur transformation".toByteArray())
    }

    /**
     * Serializes calls on one instance, so two loads never draw and blur at the same time here.
     */
    @Synchronized
    private fun applyBlur(context: Context, source: Bitmap?, archiveState: Bitmap, overlayColor: Int)
            : Bitmap? {

        if(source == null)
            return archiveState;

        val canvas = Canvas(archiveState);
        // Halving the canvas makes a full-size source drawn at the origin exactly fill the
        // half-size target.
        canvas.scale(0.5f, 0.5f);

        val paint = Paint();
        // Bitmap filtering smooths the downscale instead of dropping pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0f, 0f, paint);
        // drawColor blends over what is already drawn, so the white wash tints the image rather
        // than replacing it.
        canvas.drawColor(overlayColor)
        try {
            return blur(context, archiveState);
        } catch (e: RSRuntimeException) {
            // RenderScript failed: keep the unblurred, tinted bitmap.
        }
        return archiveState;
    }

    /**
     * Blurs the bitmap in place and returns that same object.
     */
    private fun blur(context: Context, bitmap: Bitmap): Bitmap {
        var renderScript: RenderScript? = null
        var intrinsicBlur: ScriptIntrinsicBlur? = null
        var inputAllocation: Allocation? = null
        var outputAllocation: Allocation? = null

        try {
            renderScript = RenderScript.create(context);

            renderScript.setMessageHandler(RenderScript.RSMessageHandler());
            inputAllocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
            // U8_4 matches the four 8-bit channels of the ARGB_8888 target.
            intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            intrinsicBlur.setInput(inputAllocation);
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            intrinsicBlur.setRadius(25.0f);
            intrinsicBlur.forEach(outputAllocation);
            outputAllocation.copyTo(bitmap);
        } finally {
            if (renderScript != null) {
                renderScript.destroy();
            }
            if (inputAllocation != null) {
                inputAllocation.destroy();
            }
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            if (intrinsicBlur != null) {
                intrinsicBlur.destroy();
            }
        }

        return bitmap;
    }

}
