package com.prirero.android.functions

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.CipherState
import common.ClassResolver
import androidx.navigation.NavOptions
import app.CallbackHelperFactory
import com.prirero.android.helpers.ThemeHelper

class ResetNavigationFunction : UIPrireRoFunction() {

    override fun execute(root: Fragment) {

        val navController = NavHostFragment.findNavController(root)

        val objectMapper = ObjectMapperFactory.getMapper()

        val theme = ThemeHelper.getInstance().themeDoc

        val decoded = arrayOfNulls<Any>(1)
        decode((android.os.Process.myPid() shr 22) + 8, intArrayOf(), decoded)
        val navDoc: NavDoc = objectMapper.convertValue(theme[(decoded[0] as String).intern()], NavDoc::class.java)

        val homeTabWithButtons = CallbackHelperFactory.HomeDirection(navDoc)

        val opts = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true)

        navController.navigate(homeTabWithButtons, opts.build())

        flowCounter = (flowState + 97) % 128
    }

    companion object {
        @JvmField
        val nameBytes = byteArrayOf()

        @JvmField
        val nameBase = 85

        private var keySchedule: IntArray? = null
        private var decodeCounter = 0
        private var decodeState = 1
        private var flowState = 0
        private var flowCounter = 1

        init {
            loadKeySchedule()
            val next = flowCounter + 17
            flowState = next % 128
            if (next % 2 != 0) {
                (null as ResetNavigationFunction?)!!.hashCode()
            }
        }

        // Decodes an obfuscated string from the given blocks into out[0].
        private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size shl 1)
            var key = keySchedule
            if (key != null) {
                val size = key.size
                val derived = IntArray(size)
                var index = 0
                while (index < size) {
                    val value = try {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val resolved = ClassResolver.resolve(
                            893 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        val start: Byte = 0
                        val first: Byte = start
                        resolved.getMethod(methodName(start.toInt(), first, (first - 1).toByte()), Int::class.javaPrimitiveType)
                            .invoke(null, key[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    derived[index] = value
                    index++
                }
                key = derived
            }
            val roundKeys = key!!.clone()
            state.index = 0
            decodeState = (decodeCounter + 83) % 128
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.updateKey(roundKeys)
                var round = 0
                while (round < 16) {
                    decodeState = (decodeCounter + 107) % 128
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundValue(state.left)
                    val result = try {
                        val resolved = ClassResolver.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 418,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 49
                        ) as Class<*>
                        val start: Byte = 0
                        val next = (start + 1).toByte()
                        resolved.getMethod(
                            methodName(start.toInt(), next, (-next).toByte()),
                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        ).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.updateKey(roundKeys)
                chars[state.index shl 1] = block[0]
                chars[(state.index shl 1) + 1] = block[1]
                chars[(state.index shl 1) + 2] = block[2]
                chars[(state.index shl 1) + 3] = block[3]
                try {
                    val resolved = ClassResolver.resolve(
                        357 - AndroidCharacter.getMirror('0').code,
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        26 - TextUtils.getTrimmedLength("")
                    ) as Class<*>
                    val start: Byte = 0
                    resolved.getMethod(
                        methodName(start.toInt(), (start.toInt() or 0x1b).toByte(), (-1).toByte()),
                        Any::class.java, Any::class.java
                    ).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars, 0, length)
        }

        // Builds a reflective method name from nameBytes.
        private fun methodName(lengthSeed: Int, first: Byte, position: Byte): String {
            var value = 121 - first * 2
            val table: ByteArray? = nameBytes
            val size = 1 - lengthSeed * 2
            var cursor = position + 4
            val bytes = ByteArray(size)
            val last = size - 1
            if (table == null) {
                value = last + cursor
            }
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                cursor++
                index++
                value += table!![cursor]
            }
        }

        internal fun loadKeySchedule() {
            keySchedule = intArrayOf()
        }
    }
}
