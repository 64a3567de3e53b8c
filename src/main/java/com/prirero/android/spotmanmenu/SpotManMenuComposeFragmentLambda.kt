package com.prirero.android.spotmanmenu

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.launch

import common.CipherState
import common.ClassTable
import common.ComposeBridge
import common.ComposeTracing
import common.Composer
import common.CompositionCoroutines
import common.ContentInsets
import common.MenuComponents
import common.MenuUiState
import common.ObservedState
import common.PanelDefaults
import common.PendingEvent
import common.RememberedStateFactory
import common.ScreenTarget
import common.VerticalMinWidthHolder

internal class SpotManMenuComposeFragmentLambda(
    private val fragment: SpotManMenuComposeFragment,
    private val startScreenToActivate: ScreenTarget
) : Lambda<Unit>(3),
    Function3<ContentInsets, Composer, Int, Unit> {

    override fun invoke(
        it: ContentInsets,
        composer: Composer,
        flags: Int
    ) {
        // The cached snapshot is reused unless its timestamp is unset or older than two seconds
        val cacheValid = try {
            val holderClass = ClassTable
                .read(
                    85 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    TypedValue.complexToFloat(0)
                        .let { resValue -> if (resValue > 0.0f) 1 else if (resValue == 0.0f) 0 else -1 }
                        .toChar(),
                    Color.rgb(0, 0, 0) + 16777234
                ) as Class<*>
            val endTimeField = holderClass
                .getField(
                    decodeStringC(
                        fieldNameBytes[6].toShort(),
                        (fieldNameBytes[6] - 1).toByte().toInt(),
                        fieldNameBytes[6].toShort()
                    )
                )
                .getLong(null)
            if (endTimeField == -1L) {
                false
            } else {
                val expiry = endTimeField + 2000L
                val clockClassName = arrayOfNulls<Any>(1)
                decodeNameArray(
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    View.combineMeasuredStates(0, 0).toChar(),
                    TypedValue.complexToFloat(0)
                        .let { resValue -> if (resValue > 0.0f) 1 else if (resValue == 0.0f) 0 else -1 },
                    clockClassName
                )
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeNameArray(
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    (43294 - KeyEvent.getDeadChar(0, 0)).toChar(),
                    TypedValue.complexToFloat(0)
                        .let { resValue -> if (resValue > 0.0f) 1 else if (resValue == 0.0f) 0 else -1 } + 102138271,
                    clockMethodName
                )
                expiry >= (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        var snapshot: Array<*>? = null
        var hasSnapshot = true
        if (cacheValid) {
            snapshot = (ClassTable
                .read(
                    84 - TextUtils.indexOf("", '0', 0, 0),
                    TypedValue.complexToFloat(0)
                        .let { resValue -> if (resValue > 0.0f) 1 else if (resValue == 0.0f) 0 else -1 }
                        .toChar(),
                    18 - View.resolveSizeAndState(0, 0, 0)
                ) as Class<*>)
                .getField(
                    decodeStringC(
                        (fieldNameBytes[6] - 1).toByte().toShort(),
                        fieldNameBytes[6].toInt(),
                        (fieldNameBytes[6] - 1).toByte().toShort()
                    )
                )
                .get(null) as Array<*>?
        } else {
            val contextClassName = arrayOfNulls<Any>(1)
            decodeNameArray(
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                (39832 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                TextUtils.indexOf("", '0') + 1,
                contextClassName
            )
            val contextClass = Class.forName(contextClassName[0] as String)
            val contextMethodName = arrayOfNulls<Any>(1)
            decodeNameArray(
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                (8491 - Process.getGidForName("")).toChar(),
                ViewConfiguration.getGlobalActionKeyTimeout()
                    .let { timeout -> 1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) },
                contextMethodName
            )
            val applicationContext =
                (contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?)?.applicationContext
            if (applicationContext == null) {
                hasSnapshot = false
            } else {
                val payload = try {
                    val arguments = arrayOf<Any?>(applicationContext, flags, 4)
                    val classKey = methodNameBytes[36]
                    val helperClass = Class.forName(
                        decodeStringF(
                            classKey,
                            classKey.toShort(),
                            (-methodNameBytes[72]).toByte().toShort()
                        )
                    )
                    val methodKey = (-methodNameBytes[72]).toByte()
                    val methodName = decodeStringF(
                        methodKey,
                        methodKey.toShort(),
                        methodNameBytes[36].toShort()
                    )
                    val parameterClassName = arrayOfNulls<Any>(1)
                    decodeNameBytes(parameterClassName)
                    val parameterTypes = arrayOf<Class<*>?>(
                        Class.forName(parameterClassName[0] as String),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    helperClass
                        .getMethod(methodName, *parameterTypes)
                        .invoke(null, *arguments) as Array<*>?
                } catch (throwable: Throwable) {
                    val cause = throwable.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw throwable
                }
                (ClassTable
                    .read(
                        85 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        18 - TextUtils.getTrimmedLength("")
                    ) as Class<*>)
                    .getField(
                        decodeStringC(
                            (fieldNameBytes[6] - 1).toByte().toShort(),
                            fieldNameBytes[6].toInt(),
                            (fieldNameBytes[6] - 1).toByte().toShort()
                        )
                    )
                    .set(null, payload)
                val updatedTime = try {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeNameArray(
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        ExpandableListView.getPackedPositionForChild(0, 0)
                            .let { position -> -1 - (if (position < 0L) -1 else if (position == 0L) 0 else 1) },
                        clockClassName
                    )
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeNameArray(
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        SystemClock.currentThreadTimeMillis()
                            .let { time -> 43295 - (if (time < -1L) -1 else if (time == -1L) 0 else 1) }
                            .toChar(),
                        MotionEvent.axisFromString("") + 102138272,
                        clockMethodName
                    )
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                (ClassTable
                    .read(
                        85 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        18 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>)
                    .getField(
                        decodeStringC(
                            fieldNameBytes[6].toShort(),
                            (fieldNameBytes[6] - 1).toByte().toInt(),
                            fieldNameBytes[6].toShort()
                        )
                    )
                    .set(null, updatedTime)
                snapshot = payload
            }
        }
        if (hasSnapshot) {
            val expected = (snapshot!![1] as IntArray)[0]
            val actual = (snapshot[0] as IntArray)[0]
            // A mismatch is reported and then ends in a deliberate crash
            if (actual != expected) {
                val widgetIds = ArrayList<Any?>()
                val firstReport = try {
                    (ClassTable
                        .read(
                            1227 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            48 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>)
                        .getMethod("write", Array<Any>::class.java)
                        .invoke(null, *arrayOf<Any?>(snapshot))
                } catch (throwable: Throwable) {
                    val cause = throwable.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw throwable
                }
                widgetIds.add(firstReport)
                val secondReport = try {
                    (ClassTable
                        .read(
                            SystemClock.elapsedRealtime()
                                .let { time -> 1228 - (if (time < 0L) -1 else if (time == 0L) 0 else 1) },
                            View.resolveSize(0, 0).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 48
                        ) as Class<*>)
                        .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        .invoke(null, *arrayOf<Any?>(snapshot))
                } catch (throwable: Throwable) {
                    val cause = throwable.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw throwable
                }
                widgetIds.add(secondReport)
                Toast.makeText(null, actual + (null as Int?)!!, Toast.LENGTH_LONG)
                    .show()
            }
        }
        if ((flags and 0x51) == 16 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val tracer = ComposeTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.spotmanmenu.SpotManMenuComposeFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SpotManMenuComposeFragment.kt:148)",
                    ""
                )
            }
            val spotManMenuComposeFragmentLambdaInner =
                ComposeBridge
                    .write(
                        fragment.viewModel.uiState,
                        null,
                        composer,
                    )
            val provides = RememberedStateFactory.read(composer)
            composer.read(773894976)
            composer.read(-492369756)
            var `$composer` = composer.rememberedValue()
            if (`$composer` === Composer.emptyValue()) {
                val holder = VerticalMinWidthHolder(
                    CompositionCoroutines
                        .createScope(
                            EmptyCoroutineContext,
                            composer,
                        )
                )
                composer.read(holder)
                `$composer` = holder
            }
            composer.endGroup()
            val changeSafe = `$composer` as VerticalMinWidthHolder
            val scope = changeSafe.scope
            composer.endGroup()
            val first =
                ((fragment.viewModel.pendingEvents as ObservedState).current() as List<*>).firstOrNull() as PendingEvent?
            if (first != null) {
                scope.launch(
                    block = SpotManMenuComposeFragmentLambdaInner(
                        startScreenToActivate,
                        fragment,
                        first,
                        null,
                    )
                )
                fragment.viewModel.onEventHandled(first.read)
            }
            val value = (spotManMenuComposeFragmentLambdaInner.current() as MenuUiState).panelValue
            val panelState = MenuComponents.rememberPanelState(
                value,
                composer,
            )
            MenuComponents
                .Panel(
                    panelState,
                    SpotManMenuComposeFragmentLambdaInner2(fragment),
                    null,
                    false,
                    0.0f,
                    null,
                    null,
                    PanelDefaults.defaultStyle(),
                    false,
                    ComposeBridge
                        .write(
                            composer,
                            2083057028,
                            SpotManMenuComposeFragmentLambdaInner3(
                                fragment,
                                scope,
                                provides,
                                spotManMenuComposeFragmentLambdaInner,
                            ),
                        ),
                    composer,
                    817889280,
                    380,
                )
        }
    }

    companion object {

        @JvmField
        val methodNameBytes = byteArrayOf()

        @JvmField
        val methodNameMarker = 121

        @JvmField
        val fieldNameBytes = byteArrayOf()

        @JvmField
        val fieldNameMarker = 66

        private var classNameBytes: ByteArray? = byteArrayOf()

        @JvmField
        val classNameMarker = 67

        private var cipherCharKey = '\u3121'

        private var cipherLongKey = -3212742997434859167L

        private var cipherIntKey = -853724895

        private val cipherMask = 0xB4C7348BCD1D3121uL.toLong()

        @JvmStatic
        fun write(state: ObservedState): MenuUiState =
            state.current() as MenuUiState

        @JvmStatic
        private fun decodeNameArray(
            input: CharArray,
            mixSeed: CharArray,
            keySeed: CharArray,
            keyChar: Char,
            mixOffset: Int,
            block: Array<Any?>
        ) {
            val state = CipherState()
            val keys = keySeed.clone()
            val mix = mixSeed.clone()
            keys[0] = (keyChar.code xor keys[0].code).toChar()
            mix[2] = (mix[2].code + mixOffset.toChar().code).toChar()
            val array = CharArray(input.size)
            state.write = 0
            while (state.write < input.size) {
                val mixIndex = (state.write + 2) % 4
                val keyIndex = (state.write + 3) % 4
                state.carry = ((keys[state.write % 4].code * 32718 + mix[mixIndex].code) % 65535).toChar()
                mix[keyIndex] = ((keys[keyIndex].code * 32718 + mix[mixIndex].code) / 65535).toChar()
                keys[keyIndex] = state.carry
                val position = state.write
                val encoded = input[state.write]
                array[position] = (keys[keyIndex].code.toLong()
                        xor encoded.code.toLong()
                        xor (cipherLongKey xor cipherMask)
                        xor (cipherIntKey.toLong() xor cipherMask).toInt().toLong()
                        xor (cipherCharKey.code.toLong() xor cipherMask).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.write++
            }
            block[0] = String(array)
        }

        @JvmStatic
        private fun decodeStringC(
            offsetKey: Short,
            lengthKey: Int,
            valueKey: Short
        ): String {
            var index = 22 - offsetKey * 19
            var value = 119 - valueKey * 46
            val length = 20 - lengthKey * 15
            val source: ByteArray? = fieldNameBytes
            val array = ByteArray(length)
            val last = length - 1
            var position = 0
            if (source == null) {
                value = index + -value
            }
            while (true) {
                array[position] = value.toByte()
                index++
                if (position == last) {
                    return String(array, Charsets.ISO_8859_1)
                }
                position++
                value += -source!![index]
            }
        }

        @JvmStatic
        private fun decodeStringF(
            lengthKey: Byte,
            valueKey: Short,
            offsetKey: Short
        ): String {
            val source: ByteArray? = methodNameBytes
            val length = 45 - lengthKey * 14
            var index = 47 - offsetKey * 44
            var value = 99 - valueKey * 34
            val array = ByteArray(length)
            val last = length - 1
            var position = 0
            if (source == null) {
                value = last + index + 3
            }
            while (true) {
                array[position] = value.toByte()
                if (position == last) {
                    return String(array, Charsets.ISO_8859_1)
                }
                index++
                val delta = source!![index]
                position++
                value = value + delta + 3
            }
        }

        @JvmStatic
        private fun decodeNameBytes(block: Array<Any?>) {
            val source = classNameBytes
            val array = ByteArray(23)
            var index = 4
            var value: Int
            var delta: Int
            var position: Int
            if (source == null) {
                value = 23
                delta = 4
                position = 0
            } else {
                value = 97
                array[0] = value.toByte()
                position = 1
                delta = source[index].toInt()
            }
            while (true) {
                index++
                value = value - delta - 8
                array[position++] = value.toByte()
                if (position == 23) {
                    break
                }
                delta = source!![index].toInt()
            }
            block[0] = String(array, Charsets.ISO_8859_1)
        }
    }
}
