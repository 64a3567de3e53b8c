package o

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.core.graphics.withTranslation
import coil.decode.DecodeUtils
import coil.size.Scale
import kotlin.math.roundToInt
import o.MismatchReport as CheckRecord

/**
 * Draws [drawable] centered in its bounds, scaled according to [scale].
 */
class ScalingDrawable(
    drawable: Drawable,
    private val scale: Scale,
) : Drawable(), Drawable.Callback, Animatable {

    private val drawable = drawable

    private var translateX = 0f
    private var translateY = 0f
    private var scaleFactor = 1f

    init {
        drawable.callback = this
    }

    override fun setTint(tintColor: Int) {
        drawable.setTint(tintColor)
    }

    override fun setTintList(tint: ColorStateList?) {
        drawable.setTintList(tint)
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        drawable.setTintMode(tintMode)
    }

    override fun setTintBlendMode(blendMode: BlendMode?) {
        drawable.setTintBlendMode(blendMode)
    }

    override fun draw(canvas: Canvas) = canvas.withTranslation(translateX, translateY) {
        canvas.scale(scaleFactor, scaleFactor)
        drawable.draw(canvas)
    }

    override fun invalidateDrawable(who: Drawable) = invalidateSelf()
    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) = scheduleSelf(
        what,
        `when`
    )

    override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)
    override fun getAlpha() = drawable.alpha
    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = drawable.opacity
    override fun getColorFilter() = drawable.colorFilter
    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun getIntrinsicWidth() = drawable.intrinsicWidth
    override fun getIntrinsicHeight() = drawable.intrinsicHeight

    override fun onBoundsChange(bounds: Rect) {
        val dWidth = drawable.intrinsicWidth
        val dHeight = drawable.intrinsicHeight
        if (dWidth <= 0 || dHeight <= 0) {
            drawable.bounds = bounds
            translateX = 0f
            translateY = 0f
            scaleFactor = 1f
            return
        }

        val boundsWidth = bounds.width()
        val boundsHeight = bounds.height()

        val multiplier = DecodeUtils.computeSizeMultiplier(
            dWidth,
            dHeight,
            boundsWidth,
            boundsHeight,
            scale
        )

        // The child keeps its intrinsic size; the canvas scale is applied in draw().
        val left = ((boundsWidth - dWidth * multiplier) / 2.0).roundToInt()
        val top = ((boundsHeight - dHeight * multiplier) / 2.0).roundToInt()

        drawable.setBounds(0, 0, dWidth, dHeight)
        translateX = (bounds.left + left).toFloat()
        translateY = (bounds.top + top).toFloat()
        scaleFactor = multiplier.toFloat()
    }

    override fun onLevelChange(level: Int) = drawable.setLevel(level)

    override fun onStateChange(state: IntArray): Boolean {
        // Reads a pair of counters from static fields of runtime-resolved classes, refreshing
        // them when the stored timestamp is unset or too old; a mismatch makes this call fail.
        val counters: Array<Any?>
        var stale: Boolean
        try {
            val timeHolder = ClassResolver.read(
                65 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                View.MeasureSpec.getSize(0).toChar(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 3
            ) as Class<*>
            val timeKey = (-decodeTable[6]).toByte()
            val storedTime = timeHolder.getField(decodeName(timeKey.toShort(), timeKey, timeKey)).getLong(null)
            stale = storedTime == -1L
            if (!stale) {
                val clockClassName = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getOffsetAfter("", 0), charArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), clockMethodName)
                stale = storedTime + 2015L <
                        (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        if (!stale) {
            val counterHolder = ClassResolver.read(
                65 - TextUtils.indexOf("", "", 0, 0),
                (android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                3 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            ) as Class<*>
            val counterKey = (decodeTable[6] + 1).toByte()
            @Suppress("UNCHECKED_CAST")
            counters = counterHolder.getField(decodeName(counterKey.toShort(), counterKey, counterKey))
                .get(null) as Array<Any?>
        } else {
            val instance: Any = try {
                (ClassResolver.read(
                    102 - TextUtils.lastIndexOf("", '0'),
                    (KeyEvent.getDeadChar(0, 0) + 36071).toChar(),
                    16 - PointF.length(0.0f, 0.0f).compareTo(0.0f)
                ) as Class<*>).getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val expectedValue: Int = try {
                val holder = ClassResolver.read(
                    65 - AudioTrack.getMinVolume().compareTo(0.0f),
                    View.MeasureSpec.getSize(0).toChar(),
                    3 - KeyEvent.keyCodeFromString("")
                ) as Class<*>
                val methodKey = (decodeTable[6] + 1).toByte()
                holder.getMethod(
                    decodeName(methodKey.toShort(), methodKey, methodKey),
                    ClassResolver.read(
                        68 - (ViewConfiguration.getTouchSlop() shr 8),
                        (TextUtils.indexOf("", "", 0) + 20522).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 9
                    ) as Class<*>
                ).invoke(null, instance) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            counters = arrayOf<Any?>(IntArray(1), IntArray(1))
            (counters[0] as IntArray)[0] = 0
            (counters[1] as IntArray)[0] = expectedValue
            val counterHolder = ClassResolver.read(
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 64,
                (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                KeyEvent.normalizeMetaState(0) + 3
            ) as Class<*>
            val counterKey = (decodeTable[6] + 1).toByte()
            counterHolder.getField(decodeName(counterKey.toShort(), counterKey, counterKey)).set(null, counters)
            val now: Long
            try {
                val clockClassName = arrayOfNulls<Any>(1)
                decodeString(ExpandableListView.getPackedPositionType(0L), charArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getCapsMode("", 0, 0), charArrayOf(), clockMethodName)
                now = clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timeHolder = ClassResolver.read(
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 65,
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                MotionEvent.axisFromString("") + 4
            ) as Class<*>
            val timeKey = (-decodeTable[6]).toByte()
            timeHolder.getField(decodeName(timeKey.toShort(), timeKey, timeKey)).set(null, now)
        }
        val expected = (counters[1] as IntArray)[0]
        val actual = (counters[0] as IntArray)[0]
        if (actual != expected) {
            CheckRecord(actual, expected, 4096)
            val values = IntArray(actual)
            val last = actual - 1
            values[last] = 1
            Toast.makeText(null, values[actual * last % 2 - 1], 1).show()
        }
        return drawable.setState(state)
    }

    override fun isRunning(): Boolean {
        val drawable = drawable
        return drawable is Animatable && drawable.isRunning
    }

    override fun start() {
        val drawable = drawable
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun stop() {
        val drawable = drawable
        if (drawable is Animatable) {
            drawable.stop()
        }
    }

    companion object {

        @JvmField
        val decodeTable: ByteArray = byteArrayOf()

        @JvmField
        val tableSeed: Int = 48

        private var xorKey: Long = -3580538991783456347L

        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = DecodeState()
            val chars = DecodeState.read(xorKey xor 0x7cda04a882d7a2cbL, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                chars[state.index] = ((chars[state.index].code xor chars[state.index % 4].code).toLong()
                        xor state.offset * (xorKey xor 0x7cda04a882d7a2cbL)).toInt().toChar()
                state.index++
            }
            out[0] = String(chars, 4, chars.size - 4)
        }

        private fun decodeName(start: Short, lengthKey: Byte, offsetKey: Byte): String {
            var value = 119 - start * 46
            val table: ByteArray? = decodeTable
            val length = lengthKey * 15 + 5
            var position = 22 - offsetKey * 19
            val out = ByteArray(length)
            var index: Int
            if (table == null) {
                value = length + position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                position++
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table!![position]
                index = next
                value += step
            }
        }
    }
}
