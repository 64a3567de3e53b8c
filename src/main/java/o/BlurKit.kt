/*
 * Snapshots a view into a new ARGB_8888 bitmap of the view's size, blurs it with RenderScript's
 * intrinsic blur, and returns that bitmap; blur needs renderScript set first.
 */
package o

import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View

/** The lock screens' RenderScript blur: a snapshot of the screen behind them, blurred. */
class BlurKit {
    var renderScript: RenderScript? = null

    fun blur(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val input = Allocation.createFromBitmap(renderScript, bitmap)
        val output = Allocation.createTyped(renderScript, input.type)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        // 25 is the largest radius the intrinsic blur accepts.
        script.setRadius(25f)
        script.setInput(input)
        script.forEach(output)
        // The blurred pixels overwrite the snapshot, so the bitmap returned is the one created at
        // the start.
        output.copyTo(bitmap)
        input.destroy()
        output.destroy()
        script.destroy()
        return bitmap
    }

    companion object {
        @JvmField
        var instance: BlurKit? = null
    }
}
