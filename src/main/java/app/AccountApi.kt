package app

import android.content.Context
import common.ApiConfig
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Response
import okhttp3.ResponseBody

open class AccountApi(protected val uiDispatcher: CoroutineDispatcher = Dispatchers.Main, val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    fun <T> handleResponse(
        response: Response,
        parse: (ResponseBody) -> T,
        handleError: (Response) -> T = { handleResponseFail(it) }
    ): T {
        try {
            if (response.code == HttpURLConnection.HTTP_OK) {
                val body = response.body ?: throw Throwable("Response is empty!")
                return parse(body)
            } else {
                return handleError(response)
            }
        } finally {
            closeResponse(response)
        }
    }

    private fun closeResponse(response: Response) {
        response.body?.close()
    }

    private fun <T> handleResponseFail(response: Response): T {
        throw Throwable(response.message)
    }

    companion object {
        private val API_CHECK_EXISTS = "${ApiConfig.getBaseUrl()}/account/exists"
        private val API_SIGNIN = "${ApiConfig.getBaseUrl()}/account/signin"
        private val API_SIGNUP = "${ApiConfig.getBaseUrl()}/account/signup"
        private val API_TOKEN_REVOKE = "${ApiConfig.getBaseUrl()}/tokens/invitations/revoke"
        private val API_TOKEN_VALIDATE = "${ApiConfig.getBaseUrl()}/tokens/invitations/validate"
        private val API_PASSWORD_RESET = "${ApiConfig.getBaseUrl()}/account/password/reset"
        private val API_PASSWORD_CHANGE = "${ApiConfig.getBaseUrl()}/account/password/change"
        private val API_PASSWORD_CHECK = "${ApiConfig.getBaseUrl()}/account/password/check"

        val encodedA = byteArrayOf()

        val seedA = 72

        val encodedB = byteArrayOf()

        val seedB = 190

        private var encodedC = byteArrayOf()

        val seedC = 244

        private var xorKey = -5535268428380040676L

        // Checks a reflectively cached state, refreshing it when it is missing or stale, before returning the URL.
        fun checkExists(): String {
            var expired = false
            try {
                val holder = ClassRegistry.lookup(
                    KeyEvent.keyCodeFromString("") + 85,
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    View.combineMeasuredStates(0, 0) + 18
                ) as Class<*>
                val timeKey = (encodedB[6] + 1).toByte()
                val lastCheck = holder.getField(decodeFieldName(timeKey, timeKey.toInt(), timeKey.toShort())).getLong(null)
                if (lastCheck == -1L) {
                    expired = true
                } else {
                    val clockClass = arrayOfNulls<Any>(1)
                    decodeChars(Gravity.getAbsoluteGravity(0, 0) + 1, charArrayOf(), clockClass)
                    val clock = Class.forName(clockClass[0] as String)
                    val clockMethod = arrayOfNulls<Any>(1)
                    decodeChars(1 - Color.green(0), charArrayOf(), clockMethod)
                    if (lastCheck + 1909L < (clock.getDeclaredMethod(clockMethod[0] as String).invoke(null) as Long)) {
                        expired = true
                    }
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }

            val state: Array<Any?> = if (!expired) {
                val holder = ClassRegistry.lookup(
                    85 - KeyEvent.getDeadChar(0, 0),
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    17 - TextUtils.lastIndexOf("", '0', 0)
                ) as Class<*>
                val stateKey = (-encodedB[6]).toByte()
                @Suppress("UNCHECKED_CAST")
                holder.getField(decodeFieldName(stateKey, stateKey.toInt(), stateKey.toShort())).get(null) as Array<Any?>
            } else {
                val contextClass = arrayOfNulls<Any>(1)
                decodeChars(AndroidCharacter.getMirror('0').code - 47, charArrayOf(), contextClass)
                val provider = Class.forName(contextClass[0] as String)
                val contextMethod = arrayOfNulls<Any>(1)
                decodeChars(1 - View.MeasureSpec.getSize(0), charArrayOf(), contextMethod)
                var context = provider.getMethod(contextMethod[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return API_CHECK_EXISTS
                }

                val hash = try {
                    val hashArgs = arrayOf<Any?>(this)
                    val classSeed = encodedC[32]
                    val classSize = encodedC[25]
                    val hashClass = arrayOfNulls<Any>(1)
                    decodeName(classSeed, classSize.toInt(), classSize.toInt(), hashClass)
                    val hasher = Class.forName(hashClass[0] as String)
                    val methodSeed = (encodedC[32] - 1).toByte()
                    val methodPosition = encodedC[31]
                    val methodSize = encodedC[25]
                    val hashMethod = arrayOfNulls<Any>(1)
                    decodeName(methodSeed, methodPosition.toInt(), methodSize.toInt(), hashMethod)
                    hasher.getMethod(hashMethod[0] as String, Any::class.java).invoke(null, *hashArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val refreshed = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 4
                    args[1] = hash
                    args[0] = context
                    val classKey = encodedA[24]
                    val target = Class.forName(decodeClassName(classKey, classKey.toInt(), classKey))
                    val methodKey = encodedA[16]
                    val methodName = decodeClassName(methodKey, methodKey.toInt(), methodKey)
                    val paramTypes = arrayOfNulls<Class<*>>(3)
                    val paramSeed = encodedC[25]
                    val paramSize = encodedC[7]
                    val paramClass = arrayOfNulls<Any>(1)
                    decodeName(paramSeed, (paramSeed.toInt() or 0x25).toByte().toInt(), paramSize.toInt(), paramClass)
                    paramTypes[0] = Class.forName(paramClass[0] as String)
                    paramTypes[1] = Int::class.javaPrimitiveType
                    paramTypes[2] = Int::class.javaPrimitiveType
                    @Suppress("UNCHECKED_CAST")
                    target.getMethod(methodName, *paramTypes).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val stateHolder = ClassRegistry.lookup(
                    85 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    17 - packedPositionForChild.compareTo(0L)
                ) as Class<*>
                val stateKey = (-encodedB[6]).toByte()
                stateHolder.getField(decodeFieldName(stateKey, stateKey.toInt(), stateKey.toShort())).set(null, refreshed)

                val now = try {
                    val clockClass = arrayOfNulls<Any>(1)
                    decodeChars((KeyEvent.getMaxKeyCode() shr 16) + 1, charArrayOf(), clockClass)
                    val clock = Class.forName(clockClass[0] as String)
                    val clockMethod = arrayOfNulls<Any>(1)
                    decodeChars(TextUtils.getOffsetBefore("", 0) + 1, charArrayOf(), clockMethod)
                    clock.getDeclaredMethod(clockMethod[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ClassRegistry.lookup(
                    85 - (android.os.Process.myPid() shr 22),
                    View.MeasureSpec.getMode(0).toChar(),
                    18 - Color.alpha(0)
                ) as Class<*>
                val timeKey = (encodedB[6] + 1).toByte()
                timeHolder.getField(decodeFieldName(timeKey, timeKey.toInt(), timeKey.toShort())).set(null, now)
                refreshed
            }

            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                val reports = ArrayList<Any?>()
                val first = try {
                    val args = arrayOf<Any?>(state)
                    (ClassRegistry.lookup(
                        Color.red(0) + 1227,
                        Color.argb(0, 0, 0, 0).toChar(),
                        48 - TextUtils.getOffsetBefore("", 0)
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(first)
                val second = try {
                    val args = arrayOf<Any?>(state)
                    val minVolume = AudioTrack.getMinVolume()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    (ClassRegistry.lookup(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1227,
                        (elapsedRealtime.compareTo(0L) - 1).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 48
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(second)
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
            return API_CHECK_EXISTS
        }

        fun signIn(): String {
            return API_SIGNIN
        }

        fun signUp(): String {
            return API_SIGNUP
        }

        fun tokenRevoke(): String {
            return API_TOKEN_REVOKE
        }

        fun tokenValidate(): String {
            return API_TOKEN_VALIDATE
        }

        fun passwordReset(): String {
            return API_PASSWORD_RESET
        }

        fun passwordChange(): String {
            return API_PASSWORD_CHANGE
        }

        fun passwordCheck(): String {
            return API_PASSWORD_CHECK
        }

        // Decodes an obfuscated name from a character array into out[0].
        private fun decodeChars(length: Int, chars: CharArray, out: Array<Any?>) {
            val cipher = CharCipher()
            val decoded = CharCipher.decode(xorKey xor 0x7cda04a882d7a2cbL, chars, length)
            cipher.index = 4
            while (cipher.index < decoded.size) {
                cipher.offset = cipher.index - 4
                decoded[cipher.index] = (decoded[cipher.index].code.toLong()
                        xor decoded[cipher.index % 4].code.toLong()
                        xor cipher.offset * (xorKey xor 0x7cda04a882d7a2cbL)).toInt().toChar()
                cipher.index++
            }
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes an obfuscated field name from encodedB.
        private fun decodeFieldName(seed: Byte, position: Int, size: Short): String {
            var index = position * 19 + 4
            val length = 20 - size * 15
            var value = seed * 46 + 73
            val result = ByteArray(length)
            var count = 0
            while (true) {
                result[count] = value.toByte()
                if (++count == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = encodedB[index]
                index++
                value = next + value
            }
        }

        // Decodes an obfuscated class or method name from encodedA.
        private fun decodeClassName(seed: Byte, position: Int, size: Byte): String {
            var index = 76 - position * 72
            var value = seed * 34 + 65
            val length = size * 42 + 31
            val result = ByteArray(length)
            val last = length - 1
            var count = 0
            while (true) {
                result[count] = value.toByte()
                if (count == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                count++
                value = value + encodedA[index] - 10
                index++
            }
        }

        // Decodes an obfuscated name from encodedC into out[0].
        private fun decodeName(seed: Byte, position: Int, size: Int, out: Array<Any?>) {
            var value = seed + 97
            var index = 41 - position
            val length = size * 7 + 16
            val result = ByteArray(length)
            var count = 0
            while (true) {
                val next = count + 1
                result[count] = value.toByte()
                if (next == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = value + encodedC[index] - 4
                index++
                count = next
            }
        }
    }
}
