package com.prirero.android.ui.videocall

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.honda.hondaevents.R
import com.prirero.android.databinding.DialogVideoCallFullBinding
import common.TranslationHelper
import o.VideoCallActivity
import shared.CharCipher
import shared.ClassTable
import shared.IntegrityFailure

class VideoCallFullDialogFragment : DialogFragment(R.layout.dialog_video_call_full) {

    private var _binding: DialogVideoCallFullBinding? = null
    private val binding get() = _binding!!

    // Each check reuses its stored values while the stored timestamp is recent enough, otherwise it
    // recomputes and stores them; two differing values make the app crash.
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val timeClassOut = arrayOfNulls<Any>(1)
        decodeString(if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1, charArrayOf(), timeClassOut)
        val timeClassName = timeClassOut[0] as String
        val timeMethodOut = arrayOfNulls<Any>(1)
        decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 1, charArrayOf(), timeMethodOut)
        val timeMethodName = timeMethodOut[0] as String

        val firstCached = try {
            val stamp = (ClassTable.lookup(65 - TextUtils.getOffsetBefore("", 0),
                TextUtils.getCapsMode("", 0, 0).toChar(), View.resolveSizeAndState(0, 0, 0) + 3) as Class<*>)
                .getField(fieldName((FIELD_NAME_MASK or 0x26).toByte().toShort(),
                    (FIELD_NAME_MASK or 0x16).toByte().toInt(), fieldNameTable[15])).getLong(null)
            stamp != -1L && stamp + 1853L >=
                (Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val firstValues: Array<Any?>
        if (firstCached) {
            val holderFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val holder = ClassTable.lookup(-16777151 - Color.rgb(0, 0, 0),
                (if (holderFraction > 0.0f) 1 else if (holderFraction == 0.0f) 0 else -1).toChar(),
                2 - MotionEvent.axisFromString("")) as Class<*>
            firstValues = holder.getField(fieldName(fieldNameTable[9].toShort(), (-fieldNameTable[62]).toByte().toInt(),
                (FIELD_NAME_MASK or 0x14).toByte())).get(null) as Array<Any?>
        } else {
            val instance = try {
                val lookupIndex = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 103
                val lookupKey = (KeyEvent.keyCodeFromString("") + 36071).toChar()
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                (ClassTable.lookup(lookupIndex, lookupKey,
                    17 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)) as Class<*>)
                    .getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val check = try {
                (ClassTable.lookup(MotionEvent.axisFromString("") + 66,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 3) as Class<*>)
                    .getMethod(fieldName(fieldNameTable[9].toShort(), (-fieldNameTable[62]).toByte().toInt(),
                        (FIELD_NAME_MASK or 0x14).toByte()),
                        ClassTable.lookup(TextUtils.indexOf("", "", 0, 0) + 68, (Color.alpha(0) + 20522).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 9) as Class<*>)
                    .invoke(null, instance) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            firstValues = arrayOf<Any?>(IntArray(1), IntArray(1))
            (firstValues[0] as IntArray)[0] = 0
            (firstValues[1] as IntArray)[0] = check
            val holder = ClassTable.lookup(Color.rgb(0, 0, 0) + 16777281, (Color.rgb(0, 0, 0) + 16777216).toChar(),
                Color.rgb(0, 0, 0) + 16777219) as Class<*>
            holder.getField(fieldName(fieldNameTable[9].toShort(), (-fieldNameTable[62]).toByte().toInt(),
                (FIELD_NAME_MASK or 0x14).toByte())).set(null, firstValues)
            val now = try {
                Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampHolder = ClassTable.lookup(65 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), 3 - View.MeasureSpec.getMode(0)) as Class<*>
            stampHolder.getField(fieldName((FIELD_NAME_MASK or 0x26).toByte().toShort(),
                (FIELD_NAME_MASK or 0x16).toByte().toInt(), fieldNameTable[15])).set(null, now)
        }
        val firstExpected = (firstValues[1] as IntArray)[0]
        val firstActual = (firstValues[0] as IntArray)[0]
        if (firstActual != firstExpected) {
            IntegrityFailure(firstActual, firstExpected, 4096)
            Toast.makeText(null, firstActual + (null as Int?)!!, 1).show()
        }

        run secondCheck@{
            val cached = try {
                val maxVolume = AudioTrack.getMaxVolume()
                val stamp = (ClassTable.lookup((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 76,
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(), MotionEvent.axisFromString("") + 9) as Class<*>)
                    .getField(fieldName(fieldNameTable[30].toShort(), fieldNameTable[9].toInt(),
                        (-fieldNameTable[106]).toByte())).getLong(null)
                stamp != -1L && stamp + 1932L >=
                    (Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val values: Array<Any?>
            if (cached) {
                val length = PointF.length(0.0f, 0.0f)
                val holder = ClassTable.lookup(77 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    Color.blue(0).toChar(), 8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>
                values = holder.getField(fieldName((fieldNameTable[12] - 1).toByte().toShort(), fieldNameTable[17].toInt(),
                    fieldNameTable[30])).get(null) as Array<Any?>
            } else {
                val contextClassOut = arrayOfNulls<Any>(1)
                decodeString(View.combineMeasuredStates(0, 0), charArrayOf(), contextClassOut)
                val contextClass = Class.forName(contextClassOut[0] as String)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val contextMethodOut = arrayOfNulls<Any>(1)
                decodeString(if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1, charArrayOf(),
                    contextMethodOut)
                var context = contextClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@secondCheck
                }
                val check = try {
                    val ownerClassOut = arrayOfNulls<Any>(1)
                    methodName(methodNameTable[25].toInt(), methodNameTable[25].toInt(), methodNameTable[25].toShort(),
                        ownerClassOut)
                    val ownerClass = Class.forName(ownerClassOut[0] as String)
                    val ownerMethodOut = arrayOfNulls<Any>(1)
                    methodName(methodNameTable[25].toInt(), methodNameTable[31].toInt(), methodNameTable[7].toShort(),
                        ownerMethodOut)
                    ownerClass.getMethod(ownerMethodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values = try {
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    (ClassTable.lookup(78 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 9) as Class<*>)
                        .getMethod(fieldName(fieldNameTable[30].toShort(), fieldNameTable[9].toInt(),
                            (-fieldNameTable[106]).toByte()), Context::class.java, Int::class.java)
                        .invoke(null, context, check) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val holder = ClassTable.lookup(77 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    KeyEvent.normalizeMetaState(0) + 8) as Class<*>
                holder.getField(fieldName((fieldNameTable[12] - 1).toByte().toShort(), fieldNameTable[17].toInt(),
                    fieldNameTable[30])).set(null, values)
                val now = try {
                    Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = ClassTable.lookup((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 77,
                    (android.os.Process.myTid() shr 22).toChar(), 7 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                stampHolder.getField(fieldName(fieldNameTable[30].toShort(), fieldNameTable[9].toInt(),
                    (-fieldNameTable[106]).toByte())).set(null, now)
            }
            val expected = (values[1] as IntArray)[0]
            val actual = (values[0] as IntArray)[0]
            if (actual != expected) {
                IntegrityFailure(actual, expected, 512)
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }

        run thirdCheck@{
            val cached = try {
                val stampFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val lookupIndex = (if (stampFraction > 0.0f) 1 else if (stampFraction == 0.0f) 0 else -1) + 77
                val lookupKey = Color.blue(0).toChar()
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val stamp = (ClassTable.lookup(lookupIndex, lookupKey,
                    9 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)) as Class<*>)
                    .getField(fieldName(fieldNameTable[9].toShort(), (-fieldNameTable[62]).toByte().toInt(),
                        (FIELD_NAME_MASK or 0x14).toByte())).getLong(null)
                stamp != -1L && stamp + 2020L >=
                    (Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val values: Array<Any?>
            if (cached) {
                val holder = ClassTable.lookup(TextUtils.getOffsetAfter("", 0) + 77,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), TextUtils.indexOf("", "") + 8) as Class<*>
                values = holder.getField(fieldName(54, 53, fieldNameTable[63])).get(null) as Array<Any?>
            } else {
                val contextClassOut = arrayOfNulls<Any>(1)
                decodeString(-1 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), contextClassOut)
                val contextClass = Class.forName(contextClassOut[0] as String)
                val length = PointF.length(0.0f, 0.0f)
                val contextMethodOut = arrayOfNulls<Any>(1)
                decodeString(if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1, charArrayOf(), contextMethodOut)
                var context = contextClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@thirdCheck
                }
                val check = try {
                    val ownerClassOut = arrayOfNulls<Any>(1)
                    methodName(methodNameTable[25].toInt(), methodNameTable[25].toInt(), methodNameTable[25].toShort(),
                        ownerClassOut)
                    val ownerClass = Class.forName(ownerClassOut[0] as String)
                    val ownerMethodOut = arrayOfNulls<Any>(1)
                    methodName(methodNameTable[25].toInt(), methodNameTable[31].toInt(), methodNameTable[7].toShort(),
                        ownerMethodOut)
                    ownerClass.getMethod(ownerMethodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values = try {
                    val holder = ClassTable.lookup((ViewConfiguration.getPressedStateDuration() shr 16) + 77,
                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        8 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                    holder.getMethod(fieldName(54, 53, fieldNameTable[63]), Context::class.java, Int::class.java)
                        .invoke(null, context, check) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                (ClassTable.lookup((if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) + 76,
                    View.combineMeasuredStates(0, 0).toChar(), 8 - ExpandableListView.getPackedPositionType(0L)) as Class<*>)
                    .getField(fieldName(54, 53, fieldNameTable[63])).set(null, values)
                val now = try {
                    Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val stampHolder = ClassTable.lookup(78 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                    (Color.rgb(0, 0, 0) + 16777216).toChar(), 7 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                stampHolder.getField(fieldName(fieldNameTable[9].toShort(), (-fieldNameTable[62]).toByte().toInt(),
                    (FIELD_NAME_MASK or 0x14).toByte())).set(null, now)
            }
            val expected = (values[1] as IntArray)[0]
            val actual = (values[0] as IntArray)[0]
            if (actual != expected) {
                IntegrityFailure(actual, expected, 4)
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }

        val fourthCached = try {
            val lookupIndex = 77 - View.MeasureSpec.getSize(0)
            val stampFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val stamp = (ClassTable.lookup(lookupIndex,
                (if (stampFraction > 0.0f) 1 else if (stampFraction == 0.0f) 0 else -1).toChar(),
                8 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)) as Class<*>)
                .getField(fieldName((FIELD_NAME_MASK or 0x26).toByte().toShort(),
                    (FIELD_NAME_MASK or 0x16).toByte().toInt(), fieldNameTable[15])).getLong(null)
            stamp != -1L && stamp + 1880L >=
                (Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val fourthValues: Array<Any?>
        if (fourthCached) {
            fourthValues = (ClassTable.lookup(77 - (android.os.Process.myTid() shr 22),
                (MotionEvent.axisFromString("") + 1).toChar(), TextUtils.lastIndexOf("", '0', 0, 0) + 9) as Class<*>)
                .getField(fieldName(54, 83, fieldNameTable[9])).get(null) as Array<Any?>
        } else {
            val check = try {
                val ownerClassOut = arrayOfNulls<Any>(1)
                methodName(methodNameTable[25].toInt(), methodNameTable[25].toInt(), methodNameTable[25].toShort(),
                    ownerClassOut)
                val ownerClass = Class.forName(ownerClassOut[0] as String)
                val ownerMethodOut = arrayOfNulls<Any>(1)
                methodName(methodNameTable[25].toInt(), methodNameTable[31].toInt(), methodNameTable[7].toShort(),
                    ownerMethodOut)
                ownerClass.getMethod(ownerMethodOut[0] as String, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            fourthValues = try {
                val realtime = SystemClock.elapsedRealtime()
                val holder = ClassTable.lookup((if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 76,
                    Color.green(0).toChar(), 8 - View.MeasureSpec.getSize(0)) as Class<*>
                holder.getMethod(fieldName(54, 53, fieldNameTable[63]), Int::class.java).invoke(null, check) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val lookupIndex = 77 - (ViewConfiguration.getTapTimeout() shr 16)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            (ClassTable.lookup(lookupIndex,
                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                8 - View.MeasureSpec.getSize(0)) as Class<*>)
                .getField(fieldName(54, 83, fieldNameTable[9])).set(null, fourthValues)
            val now = try {
                Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampIndex = -16777139 - Color.rgb(0, 0, 0)
            val maxVolume = AudioTrack.getMaxVolume()
            val stampHolder = ClassTable.lookup(stampIndex,
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                8 - (ViewConfiguration.getScrollBarSize() shr 8)) as Class<*>
            stampHolder.getField(fieldName((FIELD_NAME_MASK or 0x26).toByte().toShort(),
                (FIELD_NAME_MASK or 0x16).toByte().toInt(), fieldNameTable[15])).set(null, now)
        }
        val fourthExpected = (fourthValues[1] as IntArray)[0]
        val fourthActual = (fourthValues[0] as IntArray)[0]
        if (fourthActual != fourthExpected) {
            ArrayList<String?>().add(fourthValues[2] as String?)
            val crash = IntArray(fourthActual)
            val lastIndex = fourthActual - 1
            crash[lastIndex] = 1
            Toast.makeText(null, crash[fourthActual * lastIndex % 2 - 1], 1).show()
        }

        val fifthCached = try {
            val lookupIndex = 85 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val stamp = (ClassTable.lookup(lookupIndex,
                (1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar(),
                ExpandableListView.getPackedPositionType(0L) + 18) as Class<*>)
                .getField(fieldName((FIELD_NAME_MASK or 0x26).toByte().toShort(),
                    (FIELD_NAME_MASK or 0x16).toByte().toInt(), fieldNameTable[15])).getLong(null)
            stamp != -1L && stamp + 1929L >=
                (Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val fifthValues: Array<Any?>
        if (fifthCached) {
            val minVolume = AudioTrack.getMinVolume()
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val holder = ClassTable.lookup(85 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                Gravity.getAbsoluteGravity(0, 0) + 18) as Class<*>
            fifthValues = holder.getField(fieldName(fieldNameTable[9].toShort(), (-fieldNameTable[62]).toByte().toInt(),
                (FIELD_NAME_MASK or 0x14).toByte())).get(null) as Array<Any?>
        } else {
            val contextClassOut = arrayOfNulls<Any>(1)
            decodeString(TextUtils.getOffsetBefore("", 0), charArrayOf(), contextClassOut)
            val contextClass = Class.forName(contextClassOut[0] as String)
            val uptime = SystemClock.uptimeMillis()
            val contextMethodOut = arrayOfNulls<Any>(1)
            decodeString(1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1), charArrayOf(), contextMethodOut)
            var context = contextClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                super.onCreate(savedInstanceState)
                isCancelable = false
                return
            }
            val check = try {
                val ownerClassOut = arrayOfNulls<Any>(1)
                methodName(methodNameTable[25].toInt(), methodNameTable[25].toInt(), methodNameTable[25].toShort(),
                    ownerClassOut)
                val ownerClass = Class.forName(ownerClassOut[0] as String)
                val ownerMethodOut = arrayOfNulls<Any>(1)
                methodName(methodNameTable[25].toInt(), methodNameTable[31].toInt(), methodNameTable[7].toShort(),
                    ownerMethodOut)
                ownerClass.getMethod(ownerMethodOut[0] as String, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            fifthValues = try {
                val targetClass = Class.forName(className((-classNameTable[72]).toByte().toShort(),
                    classNameTable[36].toShort(), classNameTable[36].toInt()))
                val targetMethod = className(43, classNameTable[72].toShort(), classNameTable[72].toInt())
                val parameterClassOut = arrayOfNulls<Any>(1)
                methodName(methodNameTable[7].toInt(), (methodNameTable[7].toInt() or 0x24).toByte().toInt(),
                    methodNameTable[32].toShort(), parameterClassOut)
                targetClass.getMethod(targetMethod, Class.forName(parameterClassOut[0] as String),
                    Int::class.java, Int::class.java).invoke(null, context, check, 4) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val holder = ClassTable.lookup(TextUtils.getTrimmedLength("") + 85,
                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(), TextUtils.getOffsetAfter("", 0) + 18) as Class<*>
            holder.getField(fieldName(fieldNameTable[9].toShort(), (-fieldNameTable[62]).toByte().toInt(),
                (FIELD_NAME_MASK or 0x14).toByte())).set(null, fifthValues)
            val now = try {
                Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampHolder = ClassTable.lookup(85 - View.MeasureSpec.getSize(0),
                TextUtils.indexOf("", "", 0, 0).toChar(), TextUtils.lastIndexOf("", '0') + 19) as Class<*>
            stampHolder.getField(fieldName((FIELD_NAME_MASK or 0x26).toByte().toShort(),
                (FIELD_NAME_MASK or 0x16).toByte().toInt(), fieldNameTable[15])).set(null, now)
        }
        val fifthExpected = (fifthValues[1] as IntArray)[0]
        val fifthActual = (fifthValues[0] as IntArray)[0]
        if (fifthActual != fifthExpected) {
            val results = ArrayList<Any?>()
            val first = try {
                (ClassTable.lookup(1227 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(), 47 - TextUtils.lastIndexOf("", '0')) as Class<*>)
                    .getMethod("write", Array<Any>::class.java).invoke(null, *arrayOf<Any?>(fifthValues))
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            results.add(first)
            val second = try {
                val lookupIndex = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1227
                val lookupKey = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                (ClassTable.lookup(lookupIndex, lookupKey,
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 47) as Class<*>)
                    .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                    .invoke(null, *arrayOf<Any?>(fifthValues))
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            results.add(second)
            val crash = IntArray(fifthActual)
            val lastIndex = fifthActual - 1
            crash[lastIndex] = 1
            Toast.makeText(null, crash[fifthActual * lastIndex % 2 - 1], 1).show()
        }
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogVideoCallFullBinding.bind(view)
        val resources = TranslationHelper.getInstance()
        binding.title.text = resources.translate("video_calls.onboard.error_joining_title") as CharSequence?
        binding.subtitle.text = resources.translate("video_calls.errors.room_full") as CharSequence?
        binding.leave.text = resources.translate("general.ok") as CharSequence?
        binding.leave.setOnClickListener { (activity as? VideoCallActivity)?.closeCall() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val width = (requireContext().resources.displayMetrics.widthPixels * 0.75).toInt()
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.leave.setOnClickListener(null)
        _binding = null
    }

    companion object {
        private var stringKey: Long = 0
        @JvmField val classNameTable: ByteArray = byteArrayOf()
        const val CLASS_NAME_MASK = 134
        @JvmField val fieldNameTable: ByteArray = byteArrayOf()
        const val FIELD_NAME_MASK = 8
        private var methodNameTable: ByteArray = byteArrayOf()
        const val METHOD_NAME_MASK = 81

        init {
            initKey()
        }

        // Decodes a string; the first four decoded chars only serve as key material.
        private fun decodeString(start: Int, encoded: CharArray, result: Array<Any?>) {
            val state = CharCipher()
            val chars = CharCipher.decode(stringKey xor 0x7cda04a882d7a2cbL, encoded, start)
            state.position = 4
            while (state.position < chars.size) {
                state.step = state.position - 4
                chars[state.position] = (chars[state.position].code.toLong()
                    xor chars[state.position % 4].code.toLong()
                    xor state.step * (stringKey xor 0x7cda04a882d7a2cbL)).toInt().toChar()
                state.position++
            }
            result[0] = String(chars, 4, chars.size - 4)
        }

        private fun fieldName(s: Short, i: Int, b: Byte): String {
            val length = 33 - b
            var value = 119 - s
            val table = fieldNameTable
            var index = i + 4
            val out = ByteArray(length)
            var position = -1
            val last = length - 1
            if (table == null) {
                value = last + -index + 2
                index++
                position = -1
            }
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = table[index]
                index++
                value = value + -delta + 2
            }
        }

        private fun className(s: Short, s1: Short, i: Int): String {
            var index = s + 4
            val length = 45 - s1 * 14
            var value = 99 - i * 34
            val table = classNameTable
            val out = ByteArray(length)
            val last = length - 1
            var position: Int
            if (table == null) {
                position = 0
                value = value + -index + 3
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val delta = table[index]
                position = next
                value = value + -delta + 3
            }
        }

        private fun methodName(i: Int, i1: Int, s: Short, result: Array<Any?>) {
            var index = 41 - i1
            val seed = 106 - s
            var value = i * 7 + 16
            val table = methodNameTable
            val out = ByteArray(value)
            run decode@{
                var delta: Int
                var position: Int
                val length: Int
                if (table == null) {
                    delta = index
                    position = 0
                    length = value
                } else {
                    val first = 0
                    position = first + 1
                    out[first] = seed.toByte()
                    if (position == value) {
                        return@decode
                    }
                    delta = table[index].toInt()
                    length = value
                    value = seed
                }
                while (true) {
                    index++
                    val current = position
                    value = value + delta - 4
                    position = current + 1
                    out[current] = value.toByte()
                    if (position == length) {
                        break
                    }
                    delta = table[index].toInt()
                }
            }
            result[0] = String(out, Charsets.ISO_8859_1)
        }

        internal fun initKey() {
            stringKey = -5986581038517284687L
        }
    }
}
