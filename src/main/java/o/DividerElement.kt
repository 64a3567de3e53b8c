package o

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration

class DividerElement : Element {

    companion object {
        @JvmField
        val KEY: Int = 240

        @JvmField
        val EMPTY_BYTES: ByteArray = byteArrayOf()

        // Counters stepped by the obfuscated control flow.
        private var firstSlot: Int = 0
        private var currentSlot: Int = 1
        private var lastSlot: Int = 0
        private var nextSlot: Int = 1

        private var useSeedBranch: Boolean = true
        private var useIndexBranch: Boolean = true

        private var chars: CharArray = CharArray(0)
        private var seed: Int = -776809861

        // Decodes an obfuscated string into out[0].
        private fun unscramble(
            keyOffset: Int,
            textChars: CharArray?,
            textBytes: ByteArray?,
            textInts: IntArray?,
            out: Array<Any?>
        ) {
            val helper = CipherState()

            var table = chars
            if (table != null) {
                lastSlot = (nextSlot + 71) % 128

                val tmp = CharArray(table.size)
                for (i in table.indices) {
                    val code: Int = table[i].code

                    tmp[i] = try {
                        val cls = ClassRegistry.lookup(
                            336 - android.os.Process.getElapsedCpuTime().let { if (it < 0L) -1 else (if (it == 0L) 0 else 1) },
                            (1 - AudioTrack.getMaxVolume().let { if (it > 0f) 1 else (if (it == 0f) 0 else -1) }).toChar(),
                            3 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>

                        val mName = buildString(
                            ((0) and 0xFF).toShort(),
                            (((0) and 0xFF)).toByte(),
                            ((0) and 0xFF).toShort()
                        )

                        cls.getMethod(
                            mName,
                            Integer.TYPE
                        ).invoke(null, code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = tmp
            }

            val xorKey: Int = try {
                val cls = ClassRegistry.lookup(
                    KeyEvent.getModifierMetaStateMask().toByte() + 1,
                    (((ViewConfiguration.getMinimumFlingVelocity()) shr 16)).toChar(),
                    9 + ((ViewConfiguration.getScrollDefaultDelay()) shr 16)
                ) as Class<*>

                cls.getMethod(
                    "",
                    Integer.TYPE
                ).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (!useSeedBranch) {
                if (useIndexBranch) {
                    nextSlot = (lastSlot + 39) % 128

                    helper.length = textChars!!.size
                    val out2 = CharArray(helper.length)
                    helper.index = 0
                    while (helper.index < helper.length) {
                        out2[helper.index] =
                            ((table[textChars[helper.length - 1 - helper.index]
                                .code - keyOffset].code) - xorKey)
                                .toChar()

                        try {
                            val cls2 =
                                ClassRegistry.lookup(
                                    17 + (ViewConfiguration.getTouchSlop() shr 8),
                                    (android.os.Process.getElapsedCpuTime().let { if (it < 0L) -1 else (if (it == 0L) 0 else 1) } - 1).toChar(),
                                    23 - ImageFormat.getBitsPerPixel(0)
                                ) as Class<*>

                            cls2.getMethod("", Any::class.java, Any::class.java)
                                .invoke(null, helper, helper)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }

                    out[0] = String(out2)
                } else {
                    helper.length = textInts!!.size
                    val out2 = CharArray(helper.length)
                    helper.index = 0
                    while (helper.index < helper.length) {
                        out2[helper.index] =
                            ((table[textInts[helper.length - 1 - helper.index]
                                - keyOffset].code) - xorKey)
                                .toChar()
                        helper.index++
                    }

                    out[0] = String(out2)
                }
            } else {
                helper.length = textBytes!!.size
                val out2 = CharArray(helper.length)
                helper.index = 0
                while (helper.index < helper.length) {
                    nextSlot = (lastSlot + 115) % 128
                    var idx: Int
                    if (nextSlot % 2 == 0) {
                        idx =
                            ((textBytes[(helper.length + 0) shl helper.index].toInt()
                                ushr keyOffset))
                        val v: Int = table[idx].code

                        out2[helper.index] = (v shl xorKey).toChar()

                        try {
                            val cls2 = ClassRegistry.lookup(
                                17 + TextUtils.getOffsetBefore("", 0),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                24 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>

                            cls2.getMethod("", Any::class.java, Any::class.java).invoke(null, helper, helper)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        idx =
                            ((textBytes[helper.length - 1 - helper.index].toInt() + keyOffset))
                        val v: Int = table[idx].code

                        out2[helper.index] = (v - xorKey).toChar()

                        try {
                            val cls2 = ClassRegistry.lookup(
                                17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                24 + Color.red(0)
                            ) as Class<*>

                            cls2.getMethod("", Any::class.java, Any::class.java)
                                .invoke(null, helper, helper)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                out[0] = String(out2)
            }
        }

        private fun buildString(x: Short, y: Byte, z: Short): String {
            val length = (2 * y) + 1
            val bytes: ByteArray? = EMPTY_BYTES
            val result = ByteArray(length)
            var idx = 0
            var j = 3 - (2 * x)
            var temp = z * 3 + 103

            if (bytes == null) {
                temp = (length - 1) + temp
            }

            while (true) {
                result[idx] = temp.toByte()
                if (idx == length - 1) {
                    return java.lang.String(result, 0).toString()
                }
                j++
                idx++
                temp = temp + bytes!![j]
            }
        }
    }

    private val id: String
    private val config: DividerConfig

    constructor(id: String, config: DividerConfig) : super(id, null, config) {
        // Decodes the name of the config parameter.
        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
        unscramble(
            127 - (if (fraction > 0f) 1 else (if (fraction == 0f) 0 else -1)),
            null,
            byteArrayOf(),
            null,
            arrayOfNulls<Any>(1)
        )
        this.id = id
        this.config = config
    }

    override fun id(): String {
        firstSlot = (currentSlot + 23) % 128
        val v: String = this.id
        firstSlot = (currentSlot + 23) % 128

        if (firstSlot % 2 != 0) {
            throw NullPointerException()
        }

        return v
    }

    fun config(): DividerConfig {
        currentSlot = (firstSlot + 107) % 128
        val v: DividerConfig = this.config

        if (currentSlot % 2 == 0) {
            throw NullPointerException()
        }

        return v
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            currentSlot = (firstSlot + 7) % 128
            return true
        }

        if (other !is DividerElement) {
            return false
        }

        if (id() != other.id()) {
            currentSlot = (firstSlot + 47) % 128
            return false
        }

        if (config() == other.config()) {
            firstSlot = (currentSlot + 51) % 128
            if (firstSlot % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }

        currentSlot = (firstSlot + 17) % 128
        return false
    }

    override fun hashCode(): Int {
        firstSlot = (currentSlot + 101) % 128

        val id = id()
        val it = id.hashCode()
        val r = (it * 31) + config().hashCode()

        currentSlot = (firstSlot + 97) % 128
        return r
    }

    override fun toString(): String {
        val v = "DividerElement(id=" + id() + ", config=" + config() + ")"
        currentSlot = (firstSlot + 61) % 128

        if (currentSlot % 2 == 0) {
            throw NullPointerException()
        }

        return v
    }
}
