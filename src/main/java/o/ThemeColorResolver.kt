package o

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer

import java.util.ArrayList

class ThemeColorResolver : ColorResolver {
    private val themeHelper = ThemeHelper.getInstance()
    private val contrastModeHelper = ContrastModeLocator.getContrastModeHelper()

    override fun adjustedColor(
        color: ColorValue,
        contrastModeColor: ContrastModeColor,
        areaIs2ndLevel: Boolean
    ): ColorValue {
        val default = contrastModeHelper.appearance == ContrastModeHelper.Appearance.Default

        return when {
            (default.not() && areaIs2ndLevel.not()) ||
                    (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark && areaIs2ndLevel) ->
                ColorValue(contrastModeHelper.getColor(contrastModeColor).toULong() shl 32)
            else -> color
        }
    }

    override fun hasCustomAppearance(): Boolean {
        return contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default
    }

    override fun backgroundColor(): ColorValue {
        val navBarProp = themeHelper.getThemeSet().getDefault().path("navigation_bar")

        return if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            contrastModeHelper.getColor(ContrastModeColor.Background3, -1)
        } else {
            themeHelper.parseColor(
                navBarProp.path("background_color").asText(),
                -1
            )
        }.let { ColorValue(it.toULong() shl 32) }
    }

    private fun defaultNavigationBarColor() : ColorValue {
        val navBarProp = themeHelper.getThemeSet().getDefault().path("navigation_bar")

        return if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            contrastModeHelper.getColor(ContrastModeColor.Primary, -16777216)
        } else {
            themeHelper.parseColor(
                navBarProp.path("title").path("font_color").asText(),
                -1
            )
        }.let { ColorValue(it.toULong() shl 32) }
    }

    // Reuses the values stored by reflection unless their timestamp is -1 or more than 1856 behind;
    // otherwise recomputes and stores them. Mismatching values end in a deliberate failure.
    override fun resolveSystemColor(): ColorValue {
        val values: Array<Any?>
        val cacheIsFresh = try {
            val timestampHolder = ClassLookup.find(
                84 - TextUtils.indexOf("", '0', 0),
                View.combineMeasuredStates(0, 0).toChar(),
                18 - (ViewConfiguration.getLongPressTimeout() shr 16)
            ) as Class<*>
            val timestampSeed = (fieldNameData[6] + 1).toByte()
            val timestamp = timestampHolder.getField(
                decodeFieldName(timestampSeed.toShort(), timestampSeed.toInt(), (-fieldNameData[6]).toByte().toShort())
            ).getLong(null)
            if (timestamp == -1L) {
                false
            } else {
                val clockClassOut = arrayOfNulls<Any>(1)
                decodeCharTableName(intArrayOf(), true, byteArrayOf(), clockClassOut)
                val clockClass = Class.forName(clockClassOut[0] as String)
                val clockMethodOut = arrayOfNulls<Any>(1)
                decodeCharTableName(intArrayOf(), false, byteArrayOf(), clockMethodOut)
                timestamp + 1856L >= (clockClass.getDeclaredMethod(clockMethodOut[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        if (cacheIsFresh) {
            val cacheHolder = ClassLookup.find(
                ((Process.getThreadPriority(0) + 20) shr 6) + 85,
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                18 - Color.alpha(0)
            ) as Class<*>
            val cacheSeed = (-fieldNameData[6]).toByte()
            @Suppress("UNCHECKED_CAST")
            values = cacheHolder.getField(
                decodeFieldName(cacheSeed.toShort(), cacheSeed.toInt(), (cacheSeed - 1).toByte().toShort())
            ).get(null) as Array<Any?>
        } else {
            val ownerClassOut = arrayOfNulls<Any>(1)
            decodeCharTableName(intArrayOf(), true, byteArrayOf(), ownerClassOut)
            val contextOwner = Class.forName(ownerClassOut[0] as String)
            val getterOut = arrayOfNulls<Any>(1)
            decodeCharTableName(intArrayOf(), true, byteArrayOf(), getterOut)
            val context = (contextOwner.getMethod(getterOut[0] as String).invoke(null) as Context?)
                ?.applicationContext ?: return defaultNavigationBarColor()

            val token = try {
                val arguments = arrayOf<Any?>(this)
                val tokenClassOut = arrayOfNulls<Any>(1)
                decodeClassName((classNameKey and 0x36).toByte(), classNameData[25], classNameData[32], tokenClassOut)
                val tokenClass = Class.forName(tokenClassOut[0] as String)
                val methodSeed = (classNameData[0] - 1).toByte()
                val methodLength = classNameData[25]
                val tokenMethodOut = arrayOfNulls<Any>(1)
                decodeClassName(methodSeed, methodLength, (methodLength.toInt() or 8).toByte(), tokenMethodOut)
                tokenClass.getMethod(tokenMethodOut[0] as String, Any::class.java).invoke(null, *arguments) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            values = try {
                val arguments = arrayOfNulls<Any>(3)
                arguments[2] = 4
                arguments[1] = token
                arguments[0] = context
                val classSeed = reflectionNameData[24]
                val targetClass = Class.forName(decodeReflectionName(classSeed.toShort(), classSeed.toInt(), classSeed.toInt()))
                val methodSeed = reflectionNameData[56]
                val methodName = decodeReflectionName(methodSeed.toShort(), methodSeed.toInt(), methodSeed.toInt())
                val parameterTypes = arrayOfNulls<Class<*>>(3)
                val parameterClassOut = arrayOfNulls<Any>(1)
                decodeClassName(classNameData[9], classNameData[7], classNameData[25], parameterClassOut)
                parameterTypes[0] = Class.forName(parameterClassOut[0] as String)
                parameterTypes[1] = Int::class.javaPrimitiveType
                parameterTypes[2] = Int::class.javaPrimitiveType
                @Suppress("UNCHECKED_CAST")
                targetClass.getMethod(methodName, *parameterTypes).invoke(null, *arguments) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            val cacheHolder = ClassLookup.find(
                85 - View.MeasureSpec.makeMeasureSpec(0, 0),
                TextUtils.indexOf("", "", 0, 0).toChar(),
                17 - ExpandableListView.getPackedPositionChild(0L)
            ) as Class<*>
            val cacheSeed = (-fieldNameData[6]).toByte()
            cacheHolder.getField(
                decodeFieldName(cacheSeed.toShort(), cacheSeed.toInt(), (cacheSeed - 1).toByte().toShort())
            ).set(null, values)

            val latestTimestamp = try {
                val clockClassOut = arrayOfNulls<Any>(1)
                decodeCharTableName(intArrayOf(), true, byteArrayOf(), clockClassOut)
                val clockClass = Class.forName(clockClassOut[0] as String)
                val clockMethodOut = arrayOfNulls<Any>(1)
                decodeCharTableName(intArrayOf(), false, byteArrayOf(), clockMethodOut)
                clockClass.getDeclaredMethod(clockMethodOut[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val timestampHolder = ClassLookup.find(
                86 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1).toChar(),
                (ViewConfiguration.getTapTimeout() shr 16) + 18
            ) as Class<*>
            val data = fieldNameData
            val timestampSeed = (data[6] + 1).toByte()
            timestampHolder.getField(
                decodeFieldName(timestampSeed.toShort(), timestampSeed.toInt(), (-data[6]).toByte().toShort())
            ).set(null, latestTimestamp)
        }

        val expected = (values[1] as IntArray)[0]
        val actual = (values[0] as IntArray)[0]
        if (actual != expected) {
            val results: MutableList<Any?> = ArrayList()
            val firstResult = try {
                val arguments = arrayOf<Any?>(values)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                (ClassLookup.find(
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1226,
                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    47 - TextUtils.lastIndexOf("", '0')
                ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, *arguments)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            results.add(firstResult)
            val secondResult = try {
                val arguments = arrayOf<Any?>(values)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val classIndex = 1228 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val classKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                (ClassLookup.find(
                    classIndex,
                    classKey,
                    48 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)
                ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *arguments)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            results.add(secondResult)
            // Unboxing null throws here, so mismatching values never get past this point.
            Toast.makeText(null, actual + (null as Int?)!!, Toast.LENGTH_LONG).show()
        }
        return defaultNavigationBarColor()
    }

    override fun defaultColor() : ColorValue {
        return defaultNavigationBarColor()
    }

    override fun themeColor(style: String, themeCommand: JsonNode, palette: ContrastModeColor): TextAppearance {
        val unwrappedTheme = Themer.styleNode(style, themeCommand)
        val fontSize: Number? = Themer.fontSize(unwrappedTheme)
        val textSize = if (fontSize != null) {
            // Packs the size as a scaled-pixel unit.
            TextSize((fontSize.toFloat().toBits().toLong() and 0xffffffffL) or 0x100000000L)
        } else {
            TextSize.Unspecified
        }
        val colorInt: Int = Themer.fontColor(unwrappedTheme, palette)

        return TextAppearance(ColorValue(colorInt.toULong() shl 32), textSize)
    }

    override fun colorFor(command: JsonNode, style: String, color: ContrastModeColor): ColorValue {
        val colorInt: Int = Themer.resolveColor(style, command, color)
        return ColorValue(colorInt.toULong() shl 32)
    }

    override fun colorOf(color: String, command: JsonNode): ColorValue {
        val colorInt: Int = Themer.resolveThemeColor(color, command)
        return ColorValue(colorInt.toULong() shl 32)
    }

    override fun optionalColorOf(command: JsonNode, color: String): ColorValue? {
        return Themer.optionalColor(color, command)?.let { colorInt -> ColorValue(colorInt.toInt().toULong() shl 32) }
    }

    companion object {
        @JvmField
        val reflectionNameData: ByteArray = byteArrayOf()

        @JvmField
        val reflectionNameKey: Int = 91

        @JvmField
        val fieldNameData: ByteArray = byteArrayOf()

        @JvmField
        val fieldNameKey: Int = 143

        private var classNameData: ByteArray = byteArrayOf()

        @JvmField
        val classNameKey: Int = 237

        private var encodedChars: CharArray? = charArrayOf()

        // Rebuilds a name from the masked character table: slice, unmix, rotate, reverse and shift.
        private fun decodeCharTableName(layout: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            val counter = LoopCounter()
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var chars = encodedChars
            if (chars != null) {
                val size = chars.size
                val unmasked = CharArray(size)
                for (index in 0 until size) {
                    unmasked[index] = (chars[index].code.toLong() xor -0x6445a0d401799138L).toInt().toChar()
                }
                chars = unmasked
            }
            var result = CharArray(length)
            System.arraycopy(chars, start, result, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    if (flags[counter.index].toInt() == 1) {
                        mixed[counter.index] = ((result[counter.index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        mixed[counter.index] = ((result[counter.index].code shl 1) - previous.code).toChar()
                    }
                    previous = mixed[counter.index]
                    counter.index++
                }
                result = mixed
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = result[length - counter.index - 1]
                    counter.index++
                }
                result = reversed
            }
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    result[counter.index] = result[counter.index] - layout[2]
                    counter.index++
                }
            }
            out[0] = String(result)
        }

        // Rebuilds a field name as a running sum over the field name table.
        private fun decodeFieldName(lengthSeed: Short, offsetSeed: Int, valueSeed: Short): String {
            val data = fieldNameData
            var index = offsetSeed * 19 + 4
            var value = 119 - valueSeed * 46
            val length = 20 - lengthSeed * 15
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (data == null) {
                value = index + value
                index++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                value += data[index]
                index++
            }
        }

        // Rebuilds a class or method name as a running difference over the reflection name table.
        private fun decodeReflectionName(offsetSeed: Short, valueSeed: Int, lengthSeed: Int): String {
            var index = offsetSeed * 52 + 4
            var value = valueSeed * 8 + 111
            val data = reflectionNameData
            val length = 53 - lengthSeed * 48
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (data == null) {
                value = last + -value - 4
                index++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                value = value + -data[index] - 4
                index++
            }
        }

        // Rebuilds a class or method name as a running sum over the class name table.
        private fun decodeClassName(offsetSeed: Byte, lengthSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            var index = offsetSeed + 4
            val data = classNameData
            val length = lengthSeed * 7 + 16
            var value = valueSeed + 97
            val bytes = ByteArray(length)
            var position: Int
            if (data == null) {
                position = 0
                value = length + index - 4
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val delta = data[index]
                position = next
                value = value + delta - 4
            }
        }
    }
}
