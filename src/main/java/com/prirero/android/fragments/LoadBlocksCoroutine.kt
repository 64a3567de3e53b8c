@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prirero.android.fragments

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

import shared.ClassResolver
import shared.DecodeCursor
import common.logError

internal class LoadBlocksCoroutine(completion: Continuation<Any?>?) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    private var error: Any? = null

    override fun invoke(collector: Any?, throwable: Any?, completion: Any?): Any? {
        val e = throwable as Throwable?
        val continuation = completion as Continuation<Any?>?
        val lambda = LoadBlocksCoroutine(continuation).also { it.error = e }
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val state: Array<Any?>
        // The stored state is reused while its timestamp is recent; otherwise it is rebuilt and stored again.
        val cacheValid = try {
            val i = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 77
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val timestamp = (ClassResolver.resolve(i, (1 - elapsedCpuTime.compareTo(0L)).toChar(), View.resolveSizeAndState(0, 0, 0) + 8) as Class<*>)
                .getField(decryptString((-encodedBytes[10]).toByte().toInt(), encodedBytes[17], encodedBytes[10].toShort())).getLong(null)
            if (timestamp == -1L) {
                false
            } else {
                val classResult = arrayOfNulls<Any>(1)
                decrypt(byteArrayOf(), MotionEvent.axisFromString("") + 128, null, null, classResult)
                val clock = Class.forName(classResult[0] as String)
                val methodResult = arrayOfNulls<Any>(1)
                decrypt(byteArrayOf(), TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, null, methodResult)
                timestamp + 2034L >= (clock.getDeclaredMethod(methodResult[0] as String).invoke(null) as Long)
            }
        } catch (re: Exception) {
            throw RuntimeException()
        }
        if (cacheValid) {
            val r1 = ClassResolver.resolve(77 - (ViewConfiguration.getPressedStateDuration() shr 16), (-1 - TextUtils.indexOf("", '0')).toChar(), 8 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
            val b = (encodedBytes[12] + 1).toByte()
            state = r1.getField(decryptString(b.toInt(), (b - 5).toByte(), encodedBytes[17].toShort())).get(null) as Array<Any?>
        } else {
            val intValue = try {
                val args = arrayOf<Any?>(this)
                val b = (byteTable!![5] + 1).toByte()
                val b1 = b
                val classResult = arrayOfNulls<Any>(1)
                decodeBytesToResult(b.toInt(), b1.toShort(), b1.toInt(), classResult)
                val c = Class.forName(classResult[0] as String)
                val b2 = (-byteTable!![5]).toByte()
                val b3 = (-byteTable!![5]).toByte()
                val methodResult = arrayOfNulls<Any>(1)
                decodeBytesToResult(b2.toInt(), (b2 - 1).toByte().toShort(), b3.toInt(), methodResult)
                c.getMethod(methodResult[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state = try {
                val args = arrayOf<Any?>(intValue)
                (ClassResolver.resolve(KeyEvent.keyCodeFromString("") + 77, (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), 8 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)) as Class<*>)
                    .getMethod(decryptString(encodedBytes[23].toInt(), encodedBytes[22], encodedBytes[17].toShort()), Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val r12 = ClassResolver.resolve(76 - ExpandableListView.getPackedPositionChild(0L), View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 8 - View.MeasureSpec.getSize(0)) as Class<*>
            val b = (encodedBytes[12] + 1).toByte()
            r12.getField(decryptString(b.toInt(), (b - 5).toByte(), encodedBytes[17].toShort())).set(null, state)
            val longValue = try {
                val i = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 126
                val classResult = arrayOfNulls<Any>(1)
                decrypt(byteArrayOf(), i, null, null, classResult)
                val clock = Class.forName(classResult[0] as String)
                val i1 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127
                val methodResult = arrayOfNulls<Any>(1)
                decrypt(byteArrayOf(), i1, null, null, methodResult)
                clock.getDeclaredMethod(methodResult[0] as String).invoke(null) as Long
            } catch (re: Exception) {
                throw RuntimeException()
            }
            val r13 = ClassResolver.resolve(Color.alpha(0) + 77, View.combineMeasuredStates(0, 0).toChar(), View.MeasureSpec.makeMeasureSpec(0, 0) + 8) as Class<*>
            r13.getField(decryptString((-encodedBytes[10]).toByte().toInt(), encodedBytes[17], encodedBytes[10].toShort())).set(null, longValue)
        }
        // When the two stored counters disagree, the code below fails on purpose.
        val expected = (state[1] as IntArray)[0]
        val actual = (state[0] as IntArray)[0]
        if (actual != expected) {
            ArrayList<Any?>().add(state[2] as String?)
            val values = IntArray(actual)
            val last = actual - 1
            values[last] = 1
            Toast.makeText(null, values[actual * last % 2 - 1], 1).show()
        }
        result.getOrThrow()
        (error as Throwable).logError()
        return Unit
    }

    companion object {
        private var useBytes: Boolean = true
        private var useChars: Boolean = true

        private fun decodeBytesToResult(mode: Int, offMode: Short, index: Int, result: Array<Any?>) {
            var temp = 19 - mode * 15
            val length = 16 - offMode * 4
            var value = 106 - index
            val table = byteTable
            val src = ByteArray(length)
            var offset = -1
            val end = length - 1
            if (table == null) {
                val shifted = end + temp
                temp++
                value = shifted + 2
                offset = -1
            }
            while (true) {
                offset++
                src[offset] = value.toByte()
                if (offset == end) {
                    result[0] = String(src, charset("ISO-8859-1"))
                    return
                }
                val delta = table!![temp]
                temp++
                value = value + delta + 2
            }
        }

        @JvmField
        val encodedBytes = byteArrayOf()
        private var byteTable: ByteArray? = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()
        private var key: Int = -776809794
        // Bit pattern 0x955B2416D1B2D25D.
        private val mask: Long = -0x6AA4DBE92E4D2DA3L
        const val offset = 0x00000011
        const val seedConstant = 0x0000006A

        private fun decrypt(bytes: ByteArray?, shift: Int, chars: CharArray?, ints: IntArray?, result: Array<Any?>) {
            val cursor = DecodeCursor()
            var table = charTable
            if (table != null) {
                val size = table.size
                val unmasked = CharArray(size)
                var index = 0
                while (index < size) {
                    unmasked[index] = (table[index].code.toLong() xor mask).toInt().toChar()
                    index++
                }
                table = unmasked
            }

            val keyMask = (mask xor key.toLong()).toInt()

            if (useBytes) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + shift].code - keyMask).toChar()
                    cursor.index++
                }
                result[0] = String(decoded)
                return
            }
            if (useChars) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - shift].code - keyMask).toChar()
                    cursor.index++
                }
                result[0] = String(decoded)
                return
            }
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - shift].code - keyMask).toChar()
                cursor.index++
            }
            result[0] = String(decoded)
        }

        private fun decryptString(start: Int, length: Byte, seed: Short): String {
            val src = encodedBytes
            val size = length + 20
            var index = start + 4
            var value = seed * 8 + 65
            val dest = ByteArray(size)
            var position = 0
            if (src == null) {
                value = index + value + 2
            }
            while (true) {
                index++
                val next = position + 1
                dest[position] = value.toByte()
                if (next == size) {
                    return String(dest, charset("ISO-8859-1"))
                }
                val delta = src[index]
                position = next
                value = value + delta + 2
            }
        }
    }
}
