package com.prirero.android.activation.universallogin

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import o.BrandingContract as ActivationUniversalLoginContract
import o.BrandingPresenter as ActivationUniversalLoginFragmentPresenter
import shared.ClassResolver
import shared.DecodeState
import shared.IntegrityFailure
import java.util.ArrayList

class ActivationUniversalLoginFragment : ActivationPageFragment(), ActivationUniversalLoginContract.View {

    private lateinit var imageView: ImageView
    private lateinit var brandingTextInput: TextInputLayout
    private lateinit var brandingDescriptionTextView: TextView

    private lateinit var presenter: ActivationUniversalLoginContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        val timeSourceClassResult = arrayOfNulls<Any>(1)
        decodeString(
            compareSign(TypedValue.complexToFloat(0)) - 2058161290,
            View.MeasureSpec.getMode(0) - 29825300,
            -85 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            View.combineMeasuredStates(0, 0).toShort(),
            (((android.os.Process.getThreadPriority(0) + 20) shr 6) - 19).toByte(),
            timeSourceClassResult
        )
        val timeSourceClass = timeSourceClassResult[0] as String
        val timeSourceMethodResult = arrayOfNulls<Any>(1)
        decodeString(
            -2058161269 - View.MeasureSpec.makeMeasureSpec(0, 0),
            -29825295 - SystemClock.elapsedRealtime().compareTo(0L),
            -91 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            KeyEvent.keyCodeFromString("").toShort(),
            (ExpandableListView.getPackedPositionGroup(0L) + 38).toByte(),
            timeSourceMethodResult
        )
        val timeSourceMethod = timeSourceMethodResult[0] as String

        // Each check reuses its cached state until the stored time is missing or older than the allowed age.
        run {
            val expired = try {
                val timestamp = (ClassResolver.resolve(
                    compareSign(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 65,
                    (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 4
                ) as Class<*>).getField(
                    decodeAlphaString((stringKey and 0x75).toByte(), stringTable[107].toShort(), (stringKey and 0x6e).toByte())
                ).getLong(null)
                timestamp == -1L || timestamp + 1871L <
                        (Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val state: Array<Any?>
            if (!expired) {
                val holder = ClassResolver.resolve(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 65,
                    TextUtils.indexOf("", "").toChar(),
                    3 - (ViewConfiguration.getLongPressTimeout() shr 16)
                ) as Class<*>
                val table = stringTable
                state = holder.getField(decodeAlphaString(table[102], table[6].toShort(), table[9])).get(null) as Array<Any?>
            } else {
                val instance = try {
                    (ClassResolver.resolve(
                        TextUtils.getCapsMode("", 0, 0) + 103,
                        (ExpandableListView.getPackedPositionChild(0L) + 36072).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 17
                    ) as Class<*>).getDeclaredConstructor().newInstance()
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val expectedValue = try {
                    val args = arrayOf<Any?>(instance)
                    (ClassResolver.resolve(
                        View.combineMeasuredStates(0, 0) + 65,
                        (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                        3 - TextUtils.getTrimmedLength("")
                    ) as Class<*>).getMethod(
                        decodeAlphaString(stringTable[102], stringTable[6].toShort(), stringTable[9]),
                        ClassResolver.resolve(
                            68 - (ViewConfiguration.getTouchSlop() shr 8),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 20522).toChar(),
                            8 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                    ).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state = arrayOf<Any?>(IntArray(1), IntArray(1))
                (state[0] as IntArray)[0] = 0
                (state[1] as IntArray)[0] = expectedValue
                val holder = ClassResolver.resolve(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 65,
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 4
                ) as Class<*>
                val table = stringTable
                holder.getField(decodeAlphaString(table[102], table[6].toShort(), table[9])).set(null, state)
                val now = try {
                    Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ClassResolver.resolve(
                    KeyEvent.keyCodeFromString("") + 65,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    4 - compareSign(ViewConfiguration.getScrollFriction())
                ) as Class<*>
                timeHolder.getField(
                    decodeAlphaString((stringKey and 0x75).toByte(), stringTable[107].toShort(), (stringKey and 0x6e).toByte())
                ).set(null, now)
            }
            val expected = (state[1] as IntArray)[0]
            val stored = (state[0] as IntArray)[0]
            if (stored != expected) {
                IntegrityFailure(stored, expected, 4096)
                Toast.makeText(null, stored + (null as Int?)!!, 1).show()
            }
        }

        run {
            val fieldKey: Byte = 83
            val expired = try {
                val holder = ClassResolver.resolve(
                    compareSign(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 77,
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    Color.rgb(0, 0, 0) + 16777224
                ) as Class<*>
                val timestamp = holder.getField(decodeAlphaString(fieldKey, stringTable[9].toShort(), stringTable[29])).getLong(null)
                timestamp == -1L || timestamp + 1995L <
                        (Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val state: Array<Any?>
            if (!expired) {
                state = (ClassResolver.resolve(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 77,
                    (-1 - MotionEvent.axisFromString("")).toChar(),
                    7 - TextUtils.lastIndexOf("", '0', 0)
                ) as Class<*>).getField(
                    decodeAlphaString(80, stringTable[34].toShort(), (stringKey and 0x65).toByte())
                ).get(null) as Array<Any?>
            } else {
                val classNameResult = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 2058161255,
                    -29825299 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 81,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort(),
                    (compareSign(TypedValue.complexToFloat(0)) - 99).toByte(),
                    classNameResult
                )
                val contextClass = Class.forName(classNameResult[0] as String)
                val methodNameResult = arrayOfNulls<Any>(1)
                decodeString(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 2058161229,
                    -29825299 - TextUtils.lastIndexOf("", '0'),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 90,
                    View.getDefaultSize(0, 0).toShort(),
                    (64 - TextUtils.getTrimmedLength("")).toByte(),
                    methodNameResult
                )
                var context = contextClass.getMethod(methodNameResult[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@run
                }
                val instanceKey = try {
                    val args = arrayOf<Any?>(this)
                    val lookupClassResult = arrayOfNulls<Any>(1)
                    decodeName((nameKey + 3).toByte(), nameTable[7].toInt(), nameTable[32].toInt(), lookupClassResult)
                    val lookupClass = Class.forName(lookupClassResult[0] as String)
                    val lookupMethodResult = arrayOfNulls<Any>(1)
                    decodeName(nameTable[3], nameTable[7].toInt(), (nameKey ushr 2).toByte().toInt(), lookupMethodResult)
                    lookupClass.getMethod(lookupMethodResult[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state = try {
                    val args = arrayOf<Any?>(context, instanceKey)
                    (ClassResolver.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 78,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        7 - ExpandableListView.getPackedPositionChild(0L)
                    ) as Class<*>).getMethod(
                        decodeAlphaString(fieldKey, stringTable[9].toShort(), stringTable[29]),
                        Context::class.java,
                        Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (ClassResolver.resolve(
                    (KeyEvent.getMaxKeyCode() shr 16) + 77,
                    (android.os.Process.myPid() shr 22).toChar(),
                    KeyEvent.getDeadChar(0, 0) + 8
                ) as Class<*>).getField(
                    decodeAlphaString(80, stringTable[34].toShort(), (stringKey and 0x65).toByte())
                ).set(null, state)
                val now = try {
                    Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ClassResolver.resolve(
                    78 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    8 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                ) as Class<*>
                val table = stringTable
                timeHolder.getField(decodeAlphaString(fieldKey, table[9].toShort(), table[29])).set(null, now)
            }
            val expected = (state[1] as IntArray)[0]
            val stored = (state[0] as IntArray)[0]
            if (stored != expected) {
                IntegrityFailure(stored, expected, 512)
                Toast.makeText(null, stored + (null as Int?)!!, 1).show()
            }
        }

        run {
            val expired = try {
                val timestamp = (ClassResolver.resolve(
                    77 - (ViewConfiguration.getTapTimeout() shr 16),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    8 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                ) as Class<*>).getField(
                    decodeAlphaString(stringTable[102], stringTable[6].toShort(), stringTable[9])
                ).getLong(null)
                timestamp == -1L || timestamp + 1851L <
                        (Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val state: Array<Any?>
            if (!expired) {
                val holder = ClassResolver.resolve(
                    compareSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 77,
                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                    8 - compareSign(PointF.length(0.0f, 0.0f))
                ) as Class<*>
                val key = (stringKey and 0x5e).toByte()
                val nextKey = (key - 3).toByte()
                state = holder.getField(
                    decodeAlphaString(key, nextKey.toShort(), (nextKey.toInt() shl 1).toByte())
                ).get(null) as Array<Any?>
            } else {
                val classNameResult = arrayOfNulls<Any>(1)
                decodeString(
                    -2058161256 - MotionEvent.axisFromString(""),
                    -29825300 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    Gravity.getAbsoluteGravity(0, 0) - 81,
                    compareSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toShort(),
                    (AndroidCharacter.getMirror('0').code - 147).toByte(),
                    classNameResult
                )
                val contextClass = Class.forName(classNameResult[0] as String)
                val methodNameResult = arrayOfNulls<Any>(1)
                decodeString(
                    View.MeasureSpec.getMode(0) - 2058161230,
                    View.MeasureSpec.getSize(0) - 29825298,
                    TextUtils.lastIndexOf("", '0', 0, 0) - 88,
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toShort(),
                    (SystemClock.elapsedRealtime().compareTo(0L) + 63).toByte(),
                    methodNameResult
                )
                var context = contextClass.getMethod(methodNameResult[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@run
                }
                val instanceKey = try {
                    val args = arrayOf<Any?>(this)
                    val lookupClassResult = arrayOfNulls<Any>(1)
                    decodeName((nameKey + 3).toByte(), nameTable[7].toInt(), nameTable[32].toInt(), lookupClassResult)
                    val lookupClass = Class.forName(lookupClassResult[0] as String)
                    val lookupMethodResult = arrayOfNulls<Any>(1)
                    decodeName(nameTable[3], nameTable[7].toInt(), (nameKey ushr 2).toByte().toInt(), lookupMethodResult)
                    lookupClass.getMethod(lookupMethodResult[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state = try {
                    val args = arrayOf<Any?>(context, instanceKey)
                    val methodHolder = ClassResolver.resolve(
                        Color.green(0) + 77,
                        (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                        Color.alpha(0) + 8
                    ) as Class<*>
                    val key = (stringKey and 0x5e).toByte()
                    val nextKey = (key - 3).toByte()
                    methodHolder.getMethod(
                        decodeAlphaString(key, nextKey.toShort(), (nextKey.toInt() shl 1).toByte()),
                        Context::class.java,
                        Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val holder = ClassResolver.resolve(
                    77 - compareSign(TypedValue.complexToFloat(0)),
                    KeyEvent.keyCodeFromString("").toChar(),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 9
                ) as Class<*>
                val key = (stringKey and 0x5e).toByte()
                val nextKey = (key - 3).toByte()
                holder.getField(decodeAlphaString(key, nextKey.toShort(), (nextKey.toInt() shl 1).toByte())).set(null, state)
                val now = try {
                    Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ClassResolver.resolve(
                    Color.alpha(0) + 77,
                    View.resolveSize(0, 0).toChar(),
                    8 - Color.red(0)
                ) as Class<*>
                val table = stringTable
                timeHolder.getField(decodeAlphaString(table[102], table[6].toShort(), table[9])).set(null, now)
            }
            val expected = (state[1] as IntArray)[0]
            val stored = (state[0] as IntArray)[0]
            if (stored != expected) {
                IntegrityFailure(stored, expected, 4)
                Toast.makeText(null, stored + (null as Int?)!!, 1).show()
            }
        }

        run {
            val expired = try {
                val timestamp = (ClassResolver.resolve(
                    78 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    8 - View.resolveSize(0, 0)
                ) as Class<*>).getField(
                    decodeAlphaString((stringKey and 0x75).toByte(), stringTable[107].toShort(), (stringKey and 0x6e).toByte())
                ).getLong(null)
                timestamp == -1L || timestamp + 1974L <
                        (Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val state: Array<Any?>
            if (!expired) {
                val holder = ClassResolver.resolve(
                    77 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    TextUtils.indexOf("", "").toChar(),
                    TextUtils.lastIndexOf("", '0', 0) + 9
                ) as Class<*>
                val table = stringTable
                state = holder.getField(
                    decodeAlphaString(table[9], table[106].toShort(), (stringKey and 0x76).toByte())
                ).get(null) as Array<Any?>
            } else {
                val instanceKey = try {
                    val args = arrayOf<Any?>(this)
                    val lookupClassResult = arrayOfNulls<Any>(1)
                    decodeName((nameKey + 3).toByte(), nameTable[7].toInt(), nameTable[32].toInt(), lookupClassResult)
                    val lookupClass = Class.forName(lookupClassResult[0] as String)
                    val lookupMethodResult = arrayOfNulls<Any>(1)
                    decodeName(nameTable[3], nameTable[7].toInt(), (nameKey ushr 2).toByte().toInt(), lookupMethodResult)
                    lookupClass.getMethod(lookupMethodResult[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state = try {
                    val args = arrayOf<Any?>(instanceKey)
                    val methodHolder = ClassResolver.resolve(
                        Color.argb(0, 0, 0, 0) + 77,
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        Color.alpha(0) + 8
                    ) as Class<*>
                    val key = (stringKey and 0x5e).toByte()
                    val nextKey = (key - 3).toByte()
                    methodHolder.getMethod(
                        decodeAlphaString(key, nextKey.toShort(), (nextKey.toInt() shl 1).toByte()),
                        Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val holder = ClassResolver.resolve(
                    View.getDefaultSize(0, 0) + 77,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    8 - View.MeasureSpec.makeMeasureSpec(0, 0)
                ) as Class<*>
                val table = stringTable
                holder.getField(decodeAlphaString(table[9], table[106].toShort(), (stringKey and 0x76).toByte())).set(null, state)
                val now = try {
                    Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ClassResolver.resolve(
                    TextUtils.indexOf("", "", 0, 0) + 77,
                    (android.os.Process.myTid() shr 22).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 8
                ) as Class<*>
                timeHolder.getField(
                    decodeAlphaString((stringKey and 0x75).toByte(), stringTable[107].toShort(), (stringKey and 0x6e).toByte())
                ).set(null, now)
            }
            val expected = (state[1] as IntArray)[0]
            val stored = (state[0] as IntArray)[0]
            if (stored != expected) {
                ArrayList<String?>().add(state[2] as String?)
                val flags = IntArray(stored)
                val last = stored - 1
                flags[last] = 1
                Toast.makeText(null, flags[stored * last % 2 - 1], 1).show()
            }
        }

        run {
            val expired = try {
                val timestamp = (ClassResolver.resolve(
                    84 - TextUtils.lastIndexOf("", '0', 0),
                    Color.argb(0, 0, 0, 0).toChar(),
                    18 - compareSign(TypedValue.complexToFloat(0))
                ) as Class<*>).getField(
                    decodeAlphaString((stringKey and 0x75).toByte(), stringTable[107].toShort(), (stringKey and 0x6e).toByte())
                ).getLong(null)
                timestamp == -1L || timestamp + 1995L <
                        (Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val state: Array<Any?>
            if (!expired) {
                val holder = ClassResolver.resolve(
                    SystemClock.uptimeMillis().compareTo(0L) + 84,
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    19 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                ) as Class<*>
                val table = stringTable
                state = holder.getField(decodeAlphaString(table[102], table[6].toShort(), table[9])).get(null) as Array<Any?>
            } else {
                val classNameResult = arrayOfNulls<Any>(1)
                decodeString(
                    -2058161254 - compareSign(AudioTrack.getMaxVolume()),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 29825300,
                    Color.blue(0) - 81,
                    (android.os.Process.myPid() shr 22).toShort(),
                    (-99 - TextUtils.indexOf("", "")).toByte(),
                    classNameResult
                )
                val contextClass = Class.forName(classNameResult[0] as String)
                val methodNameResult = arrayOfNulls<Any>(1)
                decodeString(
                    -2058161229 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                    -29825297 - SystemClock.uptimeMillis().compareTo(0L),
                    ExpandableListView.getPackedPositionGroup(0L) - 89,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 65).toByte(),
                    methodNameResult
                )
                var context = contextClass.getMethod(methodNameResult[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@run
                }
                val instanceKey = try {
                    val args = arrayOf<Any?>(this)
                    val lookupClassResult = arrayOfNulls<Any>(1)
                    decodeName((nameKey + 3).toByte(), nameTable[7].toInt(), nameTable[32].toInt(), lookupClassResult)
                    val lookupClass = Class.forName(lookupClassResult[0] as String)
                    val lookupMethodResult = arrayOfNulls<Any>(1)
                    decodeName(nameTable[3], nameTable[7].toInt(), (nameKey ushr 2).toByte().toInt(), lookupMethodResult)
                    lookupClass.getMethod(lookupMethodResult[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state = try {
                    val args = arrayOf<Any?>(context, instanceKey, 4)
                    val classKey = labelTable[14]
                    val stateClass = Class.forName(decodeLabel(classKey, classKey.toInt(), (classKey - 1).toByte().toInt()))
                    val methodKey = (labelTable[14] - 1).toByte()
                    val methodName = decodeLabel(methodKey, methodKey.toInt(), labelTable[14].toInt())
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val typeKey = nameTable[9]
                    val typeLength = nameTable[25]
                    val typeNameResult = arrayOfNulls<Any>(1)
                    decodeName(typeKey, typeLength.toInt(), typeLength.toInt(), typeNameResult)
                    parameterTypes[0] = Class.forName(typeNameResult[0] as String)
                    parameterTypes[1] = Int::class.javaPrimitiveType
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    stateClass.getMethod(methodName, *parameterTypes).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val holder = ClassResolver.resolve(
                    85 - KeyEvent.getDeadChar(0, 0),
                    compareSign(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar(),
                    18 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                ) as Class<*>
                val table = stringTable
                holder.getField(decodeAlphaString(table[102], table[6].toShort(), table[9])).set(null, state)
                val now = try {
                    Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ClassResolver.resolve(
                    85 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    18 - TextUtils.getTrimmedLength("")
                ) as Class<*>
                timeHolder.getField(
                    decodeAlphaString((stringKey and 0x75).toByte(), stringTable[107].toShort(), (stringKey and 0x6e).toByte())
                ).set(null, now)
            }
            val expected = (state[1] as IntArray)[0]
            val stored = (state[0] as IntArray)[0]
            if (stored != expected) {
                val results = ArrayList<Any?>()
                val written = try {
                    val args = arrayOf<Any?>(state)
                    (ClassResolver.resolve(
                        1227 - Color.alpha(0),
                        compareSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(),
                        48 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                results.add(written)
                val converted = try {
                    val args = arrayOf<Any?>(state)
                    (ClassResolver.resolve(
                        Color.red(0) + 1227,
                        TextUtils.getTrimmedLength("").toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 48
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                results.add(converted)
                val flags = IntArray(stored)
                val last = stored - 1
                flags[last] = 1
                Toast.makeText(null, flags[stored * last % 2 - 1], 1).show()
            }
        }

        super.onCreate(savedInstanceState)
        presenter = ActivationUniversalLoginFragmentPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activation_universal_login_fragment, null)
        imageView = view.findViewById<View>(R.id.image) as ImageView
        brandingTextInput = view.findViewById<View>(R.id.brandingTextInput) as TextInputLayout
        brandingDescriptionTextView = view.findViewById<View>(R.id.brandingDescriptionTextView) as TextView
        button = view.findViewById<View>(R.id.button) as MaterialButton
        progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar
        presenter.showInitialState()
        return view
    }

    override fun onStart() {
        super.onStart()
        initListeners()
    }

    private fun initListeners() {
        button.setOnClickListener {
            if (isButtonEnabled) {
                presenter.onSubmitClicked()
            }
        }
        brandingTextInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                presenter.onBrandingInputChanged(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    override fun displayImage() {
        imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_activation_image, null))
        themeHelper.loadLogo("splash", null, imageView, themeHelper.logoUrl, null)
    }

    override fun displayBrandingInputHint(brandingHint: String) {
        brandingTextInput.hint = brandingHint
    }

    override fun displayBrandingDescription(description: String) {
        brandingDescriptionTextView.text = description
    }

    override fun getBrandingInputValue(): String {
        return brandingTextInput.editText?.text.toString()
    }

    companion object {
        private const val XOR_KEY = -0x1c080e90de1555a5L

        private var seedA = 0
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null
        private var seedC = 0
        private var seedB = 0

        @JvmField
        val labelTable = byteArrayOf()

        @JvmField
        val labelKey = 9

        @JvmField
        val stringTable = byteArrayOf()

        @JvmField
        val stringKey = 191

        private var nameTable = byteArrayOf()

        @JvmField
        val nameKey = 33

        init {
            initSeeds()
        }

        // Three-way comparison of a value against zero.
        private fun compareSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun compareSign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        private fun initSeeds() {
            seedB = 1531422417
            seedC = 539865902
            byteTable = byteArrayOf()
            seedA = 569027120
        }

        private fun decodeString(offset: Int, firstChar: Int, length: Int, shift: Short, mask: Byte, result: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            var count = length + (seedA.toLong() xor XOR_KEY).toInt()
            val readLength = if (count == -1) 1 else 0
            if (readLength != 0) {
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                count = if (bytes != null) {
                    ((byteTable!![offset + (seedB.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toByte() +
                            (seedA.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (seedB.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (seedA.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                state.position = offset + count - 2 + (seedB.toLong() xor XOR_KEY).toInt() + readLength
                state.current = (firstChar + (seedC.toLong() xor XOR_KEY).toInt()).toChar()
                builder.append(state.current)
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                while (state.count < count) {
                    if (useBytes != 0) {
                        val value = (byteTable!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            result[0] = builder.toString()
        }

        private fun decodeAlphaString(b: Byte, s: Short, b1: Byte): String {
            var position = 86 - b
            val length = s + 4
            val table: ByteArray? = stringTable
            var value = 119 - b1
            val result = ByteArray(length)
            if (table == null) {
                value = position + value + 2
            }
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value = value + table!![position] + 2
                index = next
            }
        }

        private fun decodeLabel(b: Byte, i: Int, i1: Int): String {
            var value = i * 15 + 82
            var position = 31 - i1 * 27
            val table: ByteArray? = labelTable
            val length = b * 20 + 28
            val result = ByteArray(length)
            var step: Int
            var index: Int
            if (table == null) {
                step = position
                index = 0
            } else {
                result[0] = value.toByte()
                index = 1
                if (index == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                step = table[position].toInt()
            }
            while (true) {
                position++
                value -= step
                result[index++] = value.toByte()
                if (index == length) {
                    break
                }
                step = table!![position].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }

        private fun decodeName(b: Byte, i: Int, i1: Int, result: Array<Any?>) {
            val table: ByteArray? = nameTable
            var value = i1 + 97
            val length = 23 - i * 7
            var position = b + 4
            val bytes = ByteArray(length)
            val last = length - 1
            var index = 0
            if (table == null) {
                value = position + last - 4
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = value + table!![position] - 4
            }
        }
    }
}
