package com.prirero.android.activation.singlesignon

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.honda.hondaevents.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.legalrequirements.data.LegalRequirement
import app.App
import common.CustomTabArgs
import common.logError
import o.ActivationSsoContract
import o.SsoActivationPresenter as ActivationSsoPresenter
import shared.ClassResolver
import shared.IndexHolder
import shared.IntegrityFailure

class ActivationSsoFragment : ActivationPageFragment(), ActivationSsoContract.View {
    private lateinit var presenter: ActivationSsoContract.Presenter

    private lateinit var prireRoPolicyContainer: LinearLayout
    private lateinit var noticesHtml: TextView

    // Runtime integrity checks: each one reuses a cached result until its timestamp expires,
    // otherwise recomputes and stores it; a mismatch makes the app crash.
    override fun onCreate(savedInstanceState: Bundle?) {
        val classNameOffset = (Process.getThreadPriority(0) + 20) shr 6
        val classNameLength = SystemClock.elapsedRealtime().compareTo(0L) + 21
        val minVolume = AudioTrack.getMinVolume()
        val classNameKey = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar()
        val classNameOut = arrayOfNulls<Any>(1)
        decodeString(classNameOffset, classNameLength, classNameKey, classNameOut)
        val timeSourceClassName = classNameOut[0] as String
        val methodNameOffset = 22 - Drawable.resolveOpacity(0, 0)
        val methodNameLength = 15 - (ViewConfiguration.getTapTimeout() shr 16)
        val methodNameKey = TextUtils.indexOf("", "").toChar()
        val methodNameOut = arrayOfNulls<Any>(1)
        decodeString(methodNameOffset, methodNameLength, methodNameKey, methodNameOut)
        val timeSourceMethodName = methodNameOut[0] as String

        val stampOffsetKey: Byte = 30
        var firstCacheValid = true
        try {
            val stampIndex = 65 - TextUtils.getTrimmedLength("")
            val stampKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val stampClass = ClassResolver.resolve(stampIndex, stampKey, 4 - elapsedRealtimeNanos.compareTo(0L)) as Class<*>
            val stampLengthKey = fieldNameData[108]
            val stampSeedKey = (fieldNameData[18] + 1).toByte()
            val stamp = stampClass.getField(decodeFieldName(stampLengthKey.toShort(), stampSeedKey.toInt(), stampOffsetKey.toInt())).getLong(null)
            if (stamp == -1L) {
                firstCacheValid = false
            } else if (stamp + 2009L < Class.forName(timeSourceClassName).getDeclaredMethod(timeSourceMethodName).invoke(null) as Long) {
                firstCacheValid = false
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val first: Array<*>
        if (firstCacheValid) {
            val cacheClass = ClassResolver.resolve(
                65 - View.resolveSize(0, 0),
                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3
            ) as Class<*>
            val data = fieldNameData
            first = cacheClass.getField(decodeFieldName((-data[6]).toByte().toShort(), data[9].toInt(), (-data[62]).toByte().toInt())).get(null) as Array<*>
        } else {
            val checker: Any? = try {
                (ClassResolver.resolve(
                    (Process.myTid() shr 22) + 103,
                    (MotionEvent.axisFromString("") + 36072).toChar(),
                    Color.red(0) + 16
                ) as Class<*>).getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val checkResult: Int = try {
                (ClassResolver.resolve(
                    Process.getGidForName("") + 66,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    3 - ExpandableListView.getPackedPositionGroup(0L)
                ) as Class<*>).getMethod(
                    decodeFieldName((-fieldNameData[6]).toByte().toShort(), fieldNameData[9].toInt(), (-fieldNameData[62]).toByte().toInt()),
                    ClassResolver.resolve(
                        (Process.myPid() shr 22) + 68,
                        (20522 - TextUtils.indexOf("", "", 0)).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 9
                    ) as Class<*>
                ).invoke(null, checker) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            first = arrayOf<Any?>(IntArray(1), IntArray(1))
            (first[0] as IntArray)[0] = 0
            (first[1] as IntArray)[0] = checkResult
            val cacheIndex = KeyEvent.getModifierMetaStateMask().toByte() + 66
            val cacheKey = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
            val minVolume1 = AudioTrack.getMinVolume()
            val cacheClass = ClassResolver.resolve(cacheIndex, cacheKey, (if (minVolume1 > 0f) 1 else if (minVolume1 == 0f) 0 else -1) + 3) as Class<*>
            val data = fieldNameData
            cacheClass.getField(decodeFieldName((-data[6]).toByte().toShort(), data[9].toInt(), (-data[62]).toByte().toInt())).set(null, first)
            val now: Long = try {
                Class.forName(timeSourceClassName).getDeclaredMethod(timeSourceMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val uptimeMillis = SystemClock.uptimeMillis()
            val stampClass = ClassResolver.resolve(
                66 - uptimeMillis.compareTo(0L),
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                (ViewConfiguration.getTouchSlop() shr 8) + 3
            ) as Class<*>
            stampClass.getField(decodeFieldName(data[108].toShort(), (data[18] + 1).toByte().toInt(), stampOffsetKey.toInt())).set(null, now)
        }
        val firstResult = (first[1] as IntArray)[0]
        val firstBaseline = (first[0] as IntArray)[0]
        if (firstBaseline != firstResult) {
            IntegrityFailure(firstBaseline, firstResult, 4096)
            Toast.makeText(null, firstBaseline + (null as Int?)!!, 1).show()
        }

        run secondCheck@{
            var secondCacheValid = true
            try {
                val stamp = (ClassResolver.resolve(
                    76 - TextUtils.indexOf("", '0', 0, 0),
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    8 - (ViewConfiguration.getEdgeSlop() shr 16)
                ) as Class<*>).getField(decodeFieldName(fieldNameData[9].toShort(), fieldNameData[30].toInt(), fieldNameData[9].toInt())).getLong(null)
                if (stamp == -1L) {
                    secondCacheValid = false
                } else if (stamp + 2041L < Class.forName(timeSourceClassName).getDeclaredMethod(timeSourceMethodName).invoke(null) as Long) {
                    secondCacheValid = false
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val second: Array<*>
            if (secondCacheValid) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val cacheClass = ClassResolver.resolve(
                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 76,
                    TextUtils.getTrimmedLength("").toChar(),
                    8 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                ) as Class<*>
                val data = fieldNameData
                second = cacheClass.getField(decodeFieldName((-data[34]).toByte().toShort(), (data[12] - 1).toByte().toInt(), data[17].toInt())).get(null) as Array<*>
            } else {
                val contextClassOffset = 37 - (ViewConfiguration.getEdgeSlop() shr 16)
                val contextClassLength = 26 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val contextClassKey = (Color.alpha(0) + 15955).toChar()
                val contextClassOut = arrayOfNulls<Any>(1)
                decodeString(contextClassOffset, contextClassLength, contextClassKey, contextClassOut)
                val contextClass = Class.forName(contextClassOut[0] as String)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val contextMethodOffset = packedPositionForChild.compareTo(0L) + 64
                val contextMethodLength = MotionEvent.axisFromString("") + 19
                val contextMethodKey = (KeyEvent.normalizeMetaState(0) + 25326).toChar()
                val contextMethodOut = arrayOfNulls<Any>(1)
                decodeString(contextMethodOffset, contextMethodLength, contextMethodKey, contextMethodOut)
                var context = contextClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@secondCheck
                }
                val instanceCode: Int = try {
                    val hashClassOut = arrayOfNulls<Any>(1)
                    decodeClassName(classNameData[25], classNameData[9].toInt(), (-classNameData[32]).toByte().toShort(), hashClassOut)
                    val hashClass = Class.forName(hashClassOut[0] as String)
                    val hashMethodOut = arrayOfNulls<Any>(1)
                    decodeClassName((-classNameData[31]).toByte(), classNameData[9].toInt(), (classNameMask and 8).toByte().toShort(), hashMethodOut)
                    hashClass.getMethod(hashMethodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                second = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = instanceCode
                    args[0] = context
                    val elapsedRealtime1 = SystemClock.elapsedRealtime()
                    (ClassResolver.resolve(
                        78 - elapsedRealtime1.compareTo(0L),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        8 - (Process.myPid() shr 22)
                    ) as Class<*>).getMethod(
                        decodeFieldName(fieldNameData[9].toShort(), fieldNameData[30].toInt(), fieldNameData[9].toInt()),
                        Context::class.java,
                        Int::class.java
                    ).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val cacheClass = ClassResolver.resolve(
                    77 - Drawable.resolveOpacity(0, 0),
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    ImageFormat.getBitsPerPixel(0) + 9
                ) as Class<*>
                val data = fieldNameData
                cacheClass.getField(decodeFieldName((-data[34]).toByte().toShort(), (data[12] - 1).toByte().toInt(), data[17].toInt())).set(null, second)
                val now: Long = try {
                    Class.forName(timeSourceClassName).getDeclaredMethod(timeSourceMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val stampClass = ClassResolver.resolve(
                    packedPositionForGroup.compareTo(0L) + 77,
                    (Process.myPid() shr 22).toChar(),
                    8 - Color.green(0)
                ) as Class<*>
                stampClass.getField(decodeFieldName(data[9].toShort(), data[30].toInt(), data[9].toInt())).set(null, now)
            }
            val secondResult = (second[1] as IntArray)[0]
            val secondBaseline = (second[0] as IntArray)[0]
            if (secondBaseline != secondResult) {
                IntegrityFailure(secondBaseline, secondResult, 512)
                Toast.makeText(null, secondBaseline + (null as Int?)!!, 1).show()
            }
        }

        run thirdCheck@{
            var thirdCacheValid = true
            try {
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val stamp = (ClassResolver.resolve(
                    77 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                    Color.argb(0, 0, 0, 0).toChar(),
                    7 - TextUtils.indexOf("", '0')
                ) as Class<*>).getField(decodeFieldName((-fieldNameData[6]).toByte().toShort(), fieldNameData[9].toInt(), (-fieldNameData[62]).toByte().toInt())).getLong(null)
                if (stamp == -1L) {
                    thirdCacheValid = false
                } else if (stamp + 2019L < Class.forName(timeSourceClassName).getDeclaredMethod(timeSourceMethodName).invoke(null) as Long) {
                    thirdCacheValid = false
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val third: Array<*>
            if (thirdCacheValid) {
                val cacheClass = ClassResolver.resolve(
                    77 - ExpandableListView.getPackedPositionType(0L),
                    (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                    8 - Color.argb(0, 0, 0, 0)
                ) as Class<*>
                val lengthKey: Byte = 27
                val seedKey = (lengthKey.toInt() shl 1).toByte()
                third = cacheClass.getField(decodeFieldName(lengthKey.toShort(), seedKey.toInt(), (seedKey - 1).toByte().toInt())).get(null) as Array<*>
            } else {
                val contextClassOffset = 37 - View.MeasureSpec.getSize(0)
                val contextClassLength = AndroidCharacter.getMirror('0').code - 22
                val contextClassKey = (15954 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                val contextClassOut = arrayOfNulls<Any>(1)
                decodeString(contextClassOffset, contextClassLength, contextClassKey, contextClassOut)
                val contextClass = Class.forName(contextClassOut[0] as String)
                val contextMethodOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 63
                val contextMethodLength = 17 - TextUtils.indexOf("", '0', 0, 0)
                val contextMethodKey = (25325 - Process.getGidForName("")).toChar()
                val contextMethodOut = arrayOfNulls<Any>(1)
                decodeString(contextMethodOffset, contextMethodLength, contextMethodKey, contextMethodOut)
                var context = contextClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@thirdCheck
                }
                val instanceCode: Int = try {
                    val hashClassOut = arrayOfNulls<Any>(1)
                    decodeClassName(classNameData[25], classNameData[9].toInt(), (-classNameData[32]).toByte().toShort(), hashClassOut)
                    val hashClass = Class.forName(hashClassOut[0] as String)
                    val hashMethodOut = arrayOfNulls<Any>(1)
                    decodeClassName((-classNameData[31]).toByte(), classNameData[9].toInt(), (classNameMask and 8).toByte().toShort(), hashMethodOut)
                    hashClass.getMethod(hashMethodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val lengthKey: Byte = 27
                val seedKey = (lengthKey.toInt() shl 1).toByte()
                val offsetKey = (seedKey - 1).toByte()
                third = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = instanceCode
                    args[0] = context
                    val checkClass = ClassResolver.resolve(
                        77 - (ViewConfiguration.getTapTimeout() shr 16),
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8
                    ) as Class<*>
                    checkClass.getMethod(decodeFieldName(lengthKey.toShort(), seedKey.toInt(), offsetKey.toInt()), Context::class.java, Int::class.java)
                        .invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val cacheIndex = 77 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                val elapsedRealtime1 = SystemClock.elapsedRealtime()
                (ClassResolver.resolve(
                    cacheIndex,
                    (1 - elapsedRealtime1.compareTo(0L)).toChar(),
                    8 - TextUtils.indexOf("", "", 0, 0)
                ) as Class<*>).getField(decodeFieldName(lengthKey.toShort(), seedKey.toInt(), offsetKey.toInt())).set(null, third)
                val now: Long = try {
                    Class.forName(timeSourceClassName).getDeclaredMethod(timeSourceMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampIndex = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 77
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val stampClass = ClassResolver.resolve(
                    stampIndex,
                    (1 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8
                ) as Class<*>
                val data = fieldNameData
                stampClass.getField(decodeFieldName((-data[6]).toByte().toShort(), data[9].toInt(), (-data[62]).toByte().toInt())).set(null, now)
            }
            val thirdResult = (third[1] as IntArray)[0]
            val thirdBaseline = (third[0] as IntArray)[0]
            if (thirdBaseline != thirdResult) {
                IntegrityFailure(thirdBaseline, thirdResult, 4)
                Toast.makeText(null, thirdBaseline + (null as Int?)!!, 1).show()
            }
        }

        var fourthCacheValid = true
        try {
            val stamp = (ClassResolver.resolve(
                77 - (Process.myTid() shr 22),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                TextUtils.getTrimmedLength("") + 8
            ) as Class<*>).getField(decodeFieldName(fieldNameData[108].toShort(), (fieldNameData[18] + 1).toByte().toInt(), stampOffsetKey.toInt())).getLong(null)
            if (stamp == -1L) {
                fourthCacheValid = false
            } else if (stamp + 1905L < Class.forName(timeSourceClassName).getDeclaredMethod(timeSourceMethodName).invoke(null) as Long) {
                fourthCacheValid = false
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val fourth: Array<*>
        if (fourthCacheValid) {
            fourth = (ClassResolver.resolve(
                76 - Process.getGidForName(""),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 9
            ) as Class<*>).getField(decodeFieldName((-fieldNameData[106]).toByte().toShort(), 54, 83)).get(null) as Array<*>
        } else {
            val instanceCode: Int = try {
                val hashClassOut = arrayOfNulls<Any>(1)
                decodeClassName(classNameData[25], classNameData[9].toInt(), (-classNameData[32]).toByte().toShort(), hashClassOut)
                val hashClass = Class.forName(hashClassOut[0] as String)
                val hashMethodOut = arrayOfNulls<Any>(1)
                decodeClassName((-classNameData[31]).toByte(), classNameData[9].toInt(), (classNameMask and 8).toByte().toShort(), hashMethodOut)
                hashClass.getMethod(hashMethodOut[0] as String, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            fourth = try {
                val args = arrayOf<Any?>(instanceCode)
                val checkIndex = View.MeasureSpec.getSize(0) + 77
                val checkKey = (Process.myTid() shr 22).toChar()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val checkClass = ClassResolver.resolve(checkIndex, checkKey, 9 - currentThreadTimeMillis.compareTo(-1L)) as Class<*>
                val lengthKey: Byte = 27
                val seedKey = (lengthKey.toInt() shl 1).toByte()
                checkClass.getMethod(decodeFieldName(lengthKey.toShort(), seedKey.toInt(), (seedKey - 1).toByte().toInt()), Int::class.java)
                    .invoke(null, *args) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val elapsedRealtime1 = SystemClock.elapsedRealtime()
            val cacheIndex = 78 - elapsedRealtime1.compareTo(0L)
            val cacheKey = Drawable.resolveOpacity(0, 0).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            (ClassResolver.resolve(cacheIndex, cacheKey, 9 - zoomControlsTimeout.compareTo(0L)) as Class<*>)
                .getField(decodeFieldName((-fieldNameData[106]).toByte().toShort(), 54, 83)).set(null, fourth)
            val now: Long = try {
                Class.forName(timeSourceClassName).getDeclaredMethod(timeSourceMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampClass = ClassResolver.resolve(
                77 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                TextUtils.indexOf("", "", 0, 0).toChar(),
                8 - ExpandableListView.getPackedPositionGroup(0L)
            ) as Class<*>
            val data = fieldNameData
            stampClass.getField(decodeFieldName(data[108].toShort(), (data[18] + 1).toByte().toInt(), stampOffsetKey.toInt())).set(null, now)
        }
        val fourthResult = (fourth[1] as IntArray)[0]
        val fourthBaseline = (fourth[0] as IntArray)[0]
        if (fourthBaseline != fourthResult) {
            ArrayList<Any?>().add(fourth[2] as String)
            val values = IntArray(fourthBaseline)
            val lastIndex = fourthBaseline - 1
            values[lastIndex] = 1
            Toast.makeText(null, values[fourthBaseline * lastIndex % 2 - 1], 1).show()
        }

        run fifthCheck@{
            var fifthCacheValid = true
            try {
                val stamp = (ClassResolver.resolve(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 85,
                    Color.alpha(0).toChar(),
                    18 - (Process.myPid() shr 22)
                ) as Class<*>).getField(decodeFieldName(fieldNameData[108].toShort(), (fieldNameData[18] + 1).toByte().toInt(), stampOffsetKey.toInt())).getLong(null)
                if (stamp == -1L) {
                    fifthCacheValid = false
                } else if (stamp + 1861L < Class.forName(timeSourceClassName).getDeclaredMethod(timeSourceMethodName).invoke(null) as Long) {
                    fifthCacheValid = false
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val fifth: Array<*>
            if (fifthCacheValid) {
                val maxVolume = AudioTrack.getMaxVolume()
                val cacheIndex = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 84
                val cacheKey = (AndroidCharacter.getMirror('0').code - 48).toChar()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val cacheClass = ClassResolver.resolve(cacheIndex, cacheKey, packedPositionForGroup.compareTo(0L) + 18) as Class<*>
                val data = fieldNameData
                fifth = cacheClass.getField(decodeFieldName((-data[6]).toByte().toShort(), data[9].toInt(), (-data[62]).toByte().toInt())).get(null) as Array<*>
            } else {
                val contextClassOffset = Color.rgb(0, 0, 0) + 16777253
                val contextClassLength = 26 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val length = PointF.length(0.0f, 0.0f)
                val contextClassKey = (15955 - (if (length > 0f) 1 else if (length == 0f) 0 else -1)).toChar()
                val contextClassOut = arrayOfNulls<Any>(1)
                decodeString(contextClassOffset, contextClassLength, contextClassKey, contextClassOut)
                val contextClass = Class.forName(contextClassOut[0] as String)
                val contextMethodOffset = Color.blue(0) + 63
                val contextMethodLength = KeyEvent.keyCodeFromString("") + 18
                val contextMethodKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 25326).toChar()
                val contextMethodOut = arrayOfNulls<Any>(1)
                decodeString(contextMethodOffset, contextMethodLength, contextMethodKey, contextMethodOut)
                var context = contextClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@fifthCheck
                }
                val instanceCode: Int = try {
                    val hashClassOut = arrayOfNulls<Any>(1)
                    decodeClassName(classNameData[25], classNameData[9].toInt(), (-classNameData[32]).toByte().toShort(), hashClassOut)
                    val hashClass = Class.forName(hashClassOut[0] as String)
                    val hashMethodOut = arrayOfNulls<Any>(1)
                    decodeClassName((-classNameData[31]).toByte(), classNameData[9].toInt(), (classNameMask and 8).toByte().toShort(), hashMethodOut)
                    hashClass.getMethod(hashMethodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                fifth = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 4
                    args[1] = instanceCode
                    args[0] = context
                    val targetLengthKey = (methodNameData[14] - 1).toByte()
                    val targetSeedKey = methodNameData[14]
                    val targetClass = Class.forName(decodeMethodName(targetLengthKey, targetSeedKey.toShort(), (targetSeedKey - 1).toByte()))
                    val nameLengthKey = methodNameData[14]
                    val targetMethodName = decodeMethodName(nameLengthKey, (nameLengthKey - 1).toByte().toShort(), methodNameData[14])
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val typeOffsetKey = (classNameMask and 0x25).toByte()
                    val typeLengthKey = classNameData[25]
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeClassName(typeOffsetKey, typeLengthKey.toInt(), typeLengthKey.toShort(), typeOut)
                    parameterTypes[0] = Class.forName(typeOut[0] as String)
                    parameterTypes[1] = Int::class.java
                    parameterTypes[2] = Int::class.java
                    targetClass.getMethod(targetMethodName, *parameterTypes).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val cacheClass = ClassResolver.resolve(
                    TextUtils.indexOf("", '0', 0) + 86,
                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                    18 - View.MeasureSpec.makeMeasureSpec(0, 0)
                ) as Class<*>
                val data = fieldNameData
                cacheClass.getField(decodeFieldName((-data[6]).toByte().toShort(), data[9].toInt(), (-data[62]).toByte().toInt())).set(null, fifth)
                val now: Long = try {
                    Class.forName(timeSourceClassName).getDeclaredMethod(timeSourceMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampClass = ClassResolver.resolve(
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 85,
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 18
                ) as Class<*>
                stampClass.getField(decodeFieldName(data[108].toShort(), (data[18] + 1).toByte().toInt(), stampOffsetKey.toInt())).set(null, now)
            }
            val fifthResult = (fifth[1] as IntArray)[0]
            val fifthBaseline = (fifth[0] as IntArray)[0]
            if (fifthBaseline != fifthResult) {
                val reports = ArrayList<Any?>()
                val firstReport: Any? = try {
                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    (ClassResolver.resolve(
                        1227 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 48
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, fifth)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(firstReport)
                val secondReport: Any? = try {
                    (ClassResolver.resolve(
                        (Process.myTid() shr 22) + 1227,
                        (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                        48 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, fifth)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(secondReport)
                val values = IntArray(fifthBaseline)
                val lastIndex = fifthBaseline - 1
                values[lastIndex] = 1
                Toast.makeText(null, values[fifthBaseline * lastIndex % 2 - 1], 1).show()
            }
        }

        super.onCreate(savedInstanceState)
        presenter = ActivationSsoPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131624144, null)
        prireRoPolicyContainer = view.findViewById<LinearLayout>(R.id.prireRoPolicyContainer)!!
        titleTextView = view.findViewById<TextView>(R.id.title)!!
        descriptionTextView = view.findViewById<TextView>(R.id.description)!!
        button = view.findViewById<com.google.android.material.button.MaterialButton>(R.id.button)!!
        noticesHtml = view.findViewById<TextView>(R.id.noticesHtml)!!

        presenter.start()

        return view
    }

    override fun onStart() {
        super.onStart()
        initListeners()
    }

    private fun initListeners() {
        button.setOnClickListener() {
            if (isButtonEnabled) {
                presenter.activate()
            }
        }
    }

    override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>) {
        val policyView = createPrireRoPolicyView(legalRequirements)
        prireRoPolicyContainer.addView(policyView)
    }

    override fun onPolicyCheckBoxClicked() {
        presenter.updateButtonState()
    }

    override fun showNoticesHtml(html: String) {
        noticesHtml.visibility = View.VISIBLE
        noticesHtml.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
        noticesHtml.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun openActivationUrl(endPoint: String?) {
        if (endPoint == null) {
            "SSO endpoint is NULL!".logError()
            return
        }

        // Add the url scheme query parameter to the SSO url string
        var ssoUrlWithRedirectionScheme = endPoint
        if (!endPoint.contains("scheme=")) {
            val ssoUri = Uri.parse(endPoint)
            ssoUrlWithRedirectionScheme = ssoUri.buildUpon()
                .appendQueryParameter(
                    "scheme",
                    App.instance.scheme()
                )
                .toString()
        }
        findNavController().navigate(R.id.to_custom_tab, CustomTabArgs.toBundle(ssoUrlWithRedirectionScheme), null, null)
    }

    companion object {
        private lateinit var encodedChars: CharArray
        private var charKey: Long = 0L

        @JvmField
        val methodNameData: ByteArray = byteArrayOf()

        @JvmField
        val methodNameTag: Int = 33

        @JvmField
        val fieldNameData: ByteArray = byteArrayOf()

        @JvmField
        val fieldNameTag: Int = 136

        private var classNameData: ByteArray = byteArrayOf()

        @JvmField
        val classNameMask: Int = 255

        init {
            initCharTable()
        }

        @JvmStatic
        internal fun initCharTable() {
            charKey = 7007576308961286705L
            encodedChars = charArrayOf()
        }

        // Decodes a string from encodedChars into out[0].
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            val counter = IndexHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                values[counter.index] =
                    (encodedChars[counter.index + offset].code.toLong() xor 0xf030f7a029e9b308uL.toLong()).toInt().toChar().code.toLong() xor
                        (counter.index * (0xf030f7a029e9b308uL.toLong() xor charKey)) xor
                        key.code.toLong()
                counter.index++
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                chars[counter.index] = values[counter.index].toInt().toChar()
                counter.index++
            }
            out[0] = String(chars)
        }

        // Decodes a reflective member name from fieldNameData.
        private fun decodeFieldName(lengthKey: Short, seed: Int, offset: Int): String {
            val first = 119 - seed
            var value = lengthKey + 4
            var index = offset + 4
            val data: ByteArray? = fieldNameData
            val result = ByteArray(value)
            var step: Int
            var written: Int
            val end: Int
            if (data == null) {
                step = first
                written = 0
                end = value
            } else {
                written = 1
                result[0] = first.toByte()
                if (written == value) {
                    return String(result, Charsets.ISO_8859_1)
                }
                step = data[index].toInt()
                end = value
                value = first
            }
            while (true) {
                index++
                val position = written
                value = value - step + 2
                written = position + 1
                result[position] = value.toByte()
                if (written == end) {
                    break
                }
                step = data!![index].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }

        // Decodes a reflective class or method name from methodNameData.
        private fun decodeMethodName(lengthKey: Byte, seed: Short, offset: Byte): String {
            var value = seed * 15 + 82
            var index = 30 - offset * 27
            val length = 48 - lengthKey * 20
            val data: ByteArray? = methodNameData
            val result = ByteArray(length)
            var position = -1
            val last = length - 1
            if (data == null) {
                value = last - value
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value -= data!![index]
            }
        }

        // Decodes a reflective class or method name from classNameData into out[0].
        private fun decodeClassName(offsetKey: Byte, lengthKey: Int, seed: Short, out: Array<Any?>) {
            val data: ByteArray? = classNameData
            var index = 40 - offsetKey
            val length = 23 - lengthKey * 7
            var value = seed + 97
            val result = ByteArray(length)
            var position: Int
            if (data == null) {
                position = 0
                value = length - index - 4
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = data!![index]
                position = next
                value = value - step - 4
            }
        }
    }
}
