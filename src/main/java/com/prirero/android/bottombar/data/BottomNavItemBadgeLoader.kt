package com.prirero.android.bottombar.data

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector

import common.ApiClient
import common.BlockCipher
import common.ReflectionHelper

class BottomNavItemBadgeLoader(
    private val mapper: ApiClient,
    private val endpoint: String,
    private val additionalHeaders: Map<String, Any>,
    private val cache: Boolean,
    private val typeRef: TypeReference<Badge>
) {

    suspend fun loadBadges(collector: FlowCollector<Badge>) {
        var response = mapper.read("GET", endpoint, null, additionalHeaders, cache)
        val result = ApiClient.objectMapper().readValue(response, typeRef)
        collector.emit(result)
    }

    // Runs the integrity check before the badge is loaded.
    suspend fun invoke(collector: FlowCollector<Badge>) {
        val existing = fastLookup() ?: slowLookup()
        if (existing == null) {
            loadBadges(collector)
            return
        }
        val hash = (existing[1] as IntArray)[0]
        val computed = (existing[0] as IntArray)[0]
        if (computed != hash) {
            val reports: MutableList<Any?> = ArrayList()
            val first = try {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                (ReflectionHelper.read(
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1226,
                    Drawable.resolveOpacity(0, 0).toChar(),
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 48
                ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, *arrayOf<Any?>(existing))
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            reports.add(first)
            val second = try {
                (ReflectionHelper.read(
                    1227 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    48 - KeyEvent.getDeadChar(0, 0)
                ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                    .invoke(null, *arrayOf<Any?>(existing))
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            reports.add(second)
            Toast.makeText(null as Context?, computed + (null as Int?)!!, Toast.LENGTH_LONG).show()
        }
        loadBadges(collector)
    }

    // Returns the cached check state, or null when it is missing or stale.
    private fun fastLookup(): Array<Any?>? {
        try {
            val stampHolder = ReflectionHelper.read(
                AndroidCharacter.getMirror('0').code + 37,
                Color.red(0).toChar(),
                18 - ExpandableListView.getPackedPositionGroup(0L)
            ) as Class<*>
            val stampKey = (nameBytes[6] - 1).toByte()
            val stamp = stampHolder.getField(fieldName(stampKey.toShort(), stampKey.toInt(), stampKey.toShort()))
                .getLong(null)
            if (stamp == -1L) return null
            val clockName = arrayOfNulls<Any>(1)
            decryptName(View.MeasureSpec.getSize(0) + 22, intArrayOf(), clockName)
            val clock = Class.forName(clockName[0] as String)
            val minVolume = AudioTrack.getMinVolume()
            val methodNameLength = 15 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val methodName = arrayOfNulls<Any>(1)
            decryptName(methodNameLength, intArrayOf(), methodName)
            if (stamp + 1973L < (clock.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)) return null
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val stateHolder = ReflectionHelper.read(
            TextUtils.getOffsetBefore("", 0) + 85,
            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
            18 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        ) as Class<*>
        val stateKey = nameBytes[6]
        return stateHolder.getField(fieldName(stateKey.toShort(), stateKey.toInt(), stateKey.toShort()))
            .get(null) as Array<Any?>
    }

    // Computes the check state and caches it; null when no application context is available.
    private fun slowLookup(): Array<Any?>? {
        val holderName = arrayOfNulls<Any>(1)
        decryptName((ViewConfiguration.getWindowTouchSlop() shr 8) + 26, intArrayOf(), holderName)
        val holderClass = Class.forName(holderName[0] as String)
        val getterName = arrayOfNulls<Any>(1)
        decryptName(18 - View.MeasureSpec.getMode(0), intArrayOf(), getterName)
        var app = holderClass.getMethod(getterName[0] as String).invoke(null) as Context?
        if (app != null) {
            app = app.applicationContext
        }
        if (app == null) {
            return null
        }

        val checksum = try {
            val args = arrayOf<Any?>(this)
            val key = symbolBytes[25]
            val className = arrayOfNulls<Any>(1)
            symbolName(key.toInt(), key, key, className)
            val checker = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            symbolName(symbolBytes[9].toInt(), symbolBytes[0], symbolBytes[25], methodName)
            checker.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val state = try {
            val args = arrayOfNulls<Any>(3)
            args[2] = 4
            args[1] = checksum
            args[0] = app
            val classKey = (-classNameBytes[14]).toByte()
            val target = Class.forName(
                lookupName(classKey.toInt(), (classKey - 1).toByte().toShort(), (-classNameBytes[14]).toByte())
            )
            val methodKey = (classNameBytes[14] + 1).toByte()
            val lengthKey = (-classNameBytes[14]).toByte()
            val methodName = lookupName(methodKey.toInt(), lengthKey.toShort(), (lengthKey - 1).toByte())
            val types = arrayOfNulls<Class<*>>(3)
            val typeName = arrayOfNulls<Any>(1)
            symbolName((-symbolBytes[32]).toByte().toInt(), (symbolMask and 0xf5).toByte(), symbolBytes[9], typeName)
            types[0] = Class.forName(typeName[0] as String)
            types[1] = Int::class.javaPrimitiveType
            types[2] = Int::class.javaPrimitiveType
            target.getMethod(methodName, *types).invoke(null, *args) as Array<Any?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val complexToFloat = TypedValue.complexToFloat(0)
        val stateHolder = ReflectionHelper.read(
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 85,
            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 18
        ) as Class<*>
        val stateKey = nameBytes[6]
        stateHolder.getField(fieldName(stateKey.toShort(), stateKey.toInt(), stateKey.toShort())).set(null, state)

        val now: Long = try {
            val clockName = arrayOfNulls<Any>(1)
            decryptName(ExpandableListView.getPackedPositionGroup(0L) + 22, intArrayOf(), clockName)
            val clock = Class.forName(clockName[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decryptName(15 - TextUtils.getOffsetAfter("", 0), intArrayOf(), methodName)
            clock.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val holderCode = ImageFormat.getBitsPerPixel(0) + 86
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val stampHolder = ReflectionHelper.read(
            holderCode,
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
            18 - Color.green(0)
        ) as Class<*>
        val stampKey = (nameBytes[6] - 1).toByte()
        stampHolder.getField(fieldName(stampKey.toShort(), stampKey.toInt(), stampKey.toShort())).set(null, now)

        return state
    }

    companion object {
        @JvmField
        val classNameBytes: ByteArray = byteArrayOf()

        @JvmField
        val classNameSeed: Int = 137

        @JvmField
        val nameBytes: ByteArray = byteArrayOf()

        @JvmField
        val nameSeed: Int = 18

        private var symbolBytes: ByteArray = byteArrayOf()

        @JvmField
        val symbolMask: Int = 47

        private var cipherKey: IntArray? = intArrayOf()

        // Decrypts pairs of ints with a Feistel cipher into a string of the given length.
        private fun decryptName(length: Int, blocks: IntArray, out: Array<Any?>) {
            val cipher = BlockCipher()
            val block = CharArray(4)
            val chars = CharArray(blocks.size shl 1)
            var key = cipherKey
            if (key != null) {
                val decoded = IntArray(key.size)
                for (i in key.indices) {
                    decoded[i] = (key[i].toLong() xor -0x379d817e166445c4L).toInt()
                }
                key = decoded
            }
            val keys = key!!.clone()
            cipher.position = 0
            while (cipher.position < blocks.size) {
                block[0] = (blocks[cipher.position] shr 16).toChar()
                block[1] = blocks[cipher.position].toChar()
                block[2] = (blocks[cipher.position + 1] shr 16).toChar()
                block[3] = blocks[cipher.position + 1].toChar()
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                BlockCipher.mixKey(keys)
                for (i in 0 until 16) {
                    cipher.left = cipher.left xor keys[i]
                    cipher.right = BlockCipher.feistel(cipher.left) xor cipher.right
                    val swap = cipher.left
                    cipher.left = cipher.right
                    cipher.right = swap
                }
                val swap = cipher.left
                cipher.left = cipher.right
                cipher.right = swap
                cipher.right = cipher.right xor keys[16]
                cipher.left = cipher.left xor keys[17]
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipher.mixKey(keys)
                chars[cipher.position shl 1] = block[0]
                chars[(cipher.position shl 1) + 1] = block[1]
                chars[(cipher.position shl 1) + 2] = block[2]
                chars[(cipher.position shl 1) + 3] = block[3]
                cipher.position += 2
            }
            out[0] = String(chars, 0, length)
        }

        private fun fieldName(start: Short, lengthKey: Int, seed: Short): String {
            val source: ByteArray? = nameBytes
            var value = seed * 46 + 73
            val length = 20 - lengthKey * 15
            var index = start * 19 + 4
            val bytes = ByteArray(length)
            var pos = -1
            val last = length - 1
            if (source == null) {
                index++
                value = last + -value
            }
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                val step = source!![index]
                index++
                value += -step
            }
        }

        private fun lookupName(start: Int, lengthKey: Short, seed: Byte): String {
            var value = seed * 15 + 82
            val length = 48 - lengthKey * 20
            var index = start * 27 + 4
            val source: ByteArray? = classNameBytes
            val bytes = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (source == null) {
                val previous = index
                index++
                value = previous + last
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                val step = source!![index]
                pos++
                index++
                value += step
            }
        }

        private fun symbolName(seed: Int, start: Byte, lengthKey: Byte, out: Array<Any?>) {
            val source: ByteArray? = symbolBytes
            val length = lengthKey * 7 + 16
            var index = 41 - start
            var value = 106 - seed
            val bytes = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (source == null) {
                value = index - last - 4
                index++
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val step = source!![index]
                pos++
                value = value - step - 4
                index++
            }
        }
    }
}
