package com.prirero.android.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast

import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.NavDoc

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

import o.CarouselNavPresenter as CarouselNavView
import core.ClassResolver
import core.IndexHolder
import core.IntegrityViolation

class CarouselNavFragment : NavFragment<NavDoc, CarouselNavView>() {

    protected var mData: List<Map<String, Any>>? = null
    protected var mPagerPosition: Int = 0

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_KEY_POSITION, mPagerPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val classNameOut = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.indexOf("", ""),
            AndroidCharacter.getMirror('0').code - 26,
            (Gravity.getAbsoluteGravity(0, 0) + 21955).toChar(),
            classNameOut
        )
        val checkClassName = classNameOut[0] as String
        val methodNameOut = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.getTrimmedLength("") + 22,
            (android.os.Process.myTid() shr 22) + 15,
            TextUtils.getOffsetBefore("", 0).toChar(),
            methodNameOut
        )
        val checkMethodName = methodNameOut[0] as String

        // First integrity check: reuse the cached state while its timestamp is fresh, else recompute it
        val firstState: Array<Any?> = run firstCheck@{
            run firstRefresh@{
                try {
                    val stamp = (ClassResolver.resolve(
                        TextUtils.getOffsetAfter("", 0) + 65,
                        (android.os.Process.myPid() shr 22).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 3
                    ) as Class<*>).getField(
                        decodeMemberName(
                            (-memberNameKey[106]).toByte(),
                            memberNameKey[108].toInt(),
                            (memberNameBase + 5).toByte().toShort()
                        )
                    ).getLong(null)
                    if (stamp == -1L) return@firstRefresh
                    if (stamp + 1994L < (Class.forName(checkClassName).getDeclaredMethod(checkMethodName)
                            .invoke(null) as Long)
                    ) return@firstRefresh
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val maxVolume = AudioTrack.getMaxVolume()
                val cached = ClassResolver.resolve(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 64,
                    TextUtils.indexOf("", "").toChar(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3
                ) as Class<*>
                return@firstCheck cached.getField(
                    decodeMemberName(memberNameKey[61], (-memberNameKey[6]).toByte().toInt(), memberNameKey[9].toShort())
                ).get(null) as Array<Any?>
            }
            val instance: Any
            try {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                instance = (ClassResolver.resolve(
                    elapsedCpuTime.compareTo(0L) + 102,
                    (36071 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 16
                ) as Class<*>).getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val checkValue: Int
            try {
                checkValue = (ClassResolver.resolve(
                    65 - Color.alpha(0),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    3 - View.MeasureSpec.getMode(0)
                ) as Class<*>).getMethod(
                    decodeMemberName(memberNameKey[61], (-memberNameKey[6]).toByte().toInt(), memberNameKey[9].toShort()),
                    ClassResolver.resolve(
                        TextUtils.lastIndexOf("", '0') + 69,
                        (20522 - KeyEvent.normalizeMetaState(0)).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 9
                    ) as Class<*>
                ).invoke(null, instance) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val state = arrayOf<Any?>(IntArray(1), IntArray(1))
            (state[0] as IntArray)[0] = 0
            (state[1] as IntArray)[0] = checkValue
            val stateHolder = ClassResolver.resolve(
                65 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                3 - ExpandableListView.getPackedPositionGroup(0L)
            ) as Class<*>
            stateHolder.getField(
                decodeMemberName(memberNameKey[61], (-memberNameKey[6]).toByte().toInt(), memberNameKey[9].toShort())
            ).set(null, state)
            val now: Long
            try {
                now = Class.forName(checkClassName).getDeclaredMethod(checkMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val fadingOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 65
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val stampHolder = ClassResolver.resolve(
                fadingOffset,
                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                2 - KeyEvent.getModifierMetaStateMask().toByte()
            ) as Class<*>
            stampHolder.getField(
                decodeMemberName(
                    (-memberNameKey[106]).toByte(),
                    memberNameKey[108].toInt(),
                    (memberNameBase + 5).toByte().toShort()
                )
            ).set(null, now)
            state
        }
        val firstActual = (firstState[1] as IntArray)[0]
        val firstExpected = (firstState[0] as IntArray)[0]
        if (firstExpected != firstActual) {
            IntegrityViolation(firstExpected, firstActual, 4096)
            Toast.makeText(null, firstExpected + (null as Int?)!!, 1).show()
        }

        run second@{
            val secondState: Array<Any?> = run secondCheck@{
                run secondRefresh@{
                    try {
                        val stamp = (ClassResolver.resolve(
                            76 - TextUtils.lastIndexOf("", '0', 0),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            8 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>).getField(
                            decodeMemberName(memberNameKey[6], memberNameKey[9].toInt(), memberNameKey[30].toShort())
                        ).getLong(null)
                        if (stamp == -1L) return@secondRefresh
                        if (stamp + 1947L < (Class.forName(checkClassName).getDeclaredMethod(checkMethodName)
                                .invoke(null) as Long)
                        ) return@secondRefresh
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val cached = ClassResolver.resolve(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 77,
                        (-1 - MotionEvent.axisFromString("")).toChar(),
                        TextUtils.indexOf("", "") + 8
                    ) as Class<*>
                    return@secondCheck cached.getField(
                        decodeMemberName(
                            memberNameKey[63],
                            memberNameKey[2].toInt(),
                            (memberNameBase - 4).toByte().toShort()
                        )
                    ).get(null) as Array<Any?>
                }
                val classOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 37
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val classLength = 27 - elapsedCpuTime.compareTo(0L)
                val elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime()
                val classKey = (1 - elapsedCpuTimeAgain.compareTo(0L)).toChar()
                val classOut = arrayOfNulls<Any>(1)
                decodeChars(classOffset, classLength, classKey, classOut)
                val contextClass = Class.forName(classOut[0] as String)
                val methodOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 63
                val maxVolume = AudioTrack.getMaxVolume()
                val methodLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 17
                val methodKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 17070).toChar()
                val methodOut = arrayOfNulls<Any>(1)
                decodeChars(methodOffset, methodLength, methodKey, methodOut)
                var context = contextClass.getMethod(methodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) return@second
                val ownerValue: Int
                try {
                    val seed = byteNameKey[25]
                    val helperOut = arrayOfNulls<Any>(1)
                    decodeBytes(36.toByte(), seed.toShort(), seed.toShort(), helperOut)
                    val helperClass = Class.forName(helperOut[0] as String)
                    val methodSeed = byteNameKey[9]
                    val lengthSeed = byteNameKey[25]
                    val helperMethodOut = arrayOfNulls<Any>(1)
                    decodeBytes(21.toByte(), methodSeed.toShort(), lengthSeed.toShort(), helperMethodOut)
                    ownerValue = helperClass.getMethod(helperMethodOut[0] as String, Any::class.java)
                        .invoke(null, this@CarouselNavFragment) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val state: Array<Any?>
                try {
                    state = (ClassResolver.resolve(
                        TextUtils.indexOf("", '0', 0) + 78,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        View.MeasureSpec.getSize(0) + 8
                    ) as Class<*>).getMethod(
                        decodeMemberName(memberNameKey[6], memberNameKey[9].toInt(), memberNameKey[30].toShort()),
                        Context::class.java,
                        Int::class.java
                    ).invoke(null, context, ownerValue) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (ClassResolver.resolve(
                    View.combineMeasuredStates(0, 0) + 77,
                    TextUtils.getTrimmedLength("").toChar(),
                    KeyEvent.keyCodeFromString("") + 8
                ) as Class<*>).getField(
                    decodeMemberName(
                        memberNameKey[63],
                        memberNameKey[2].toInt(),
                        (memberNameBase - 4).toByte().toShort()
                    )
                ).set(null, state)
                val now: Long
                try {
                    now = Class.forName(checkClassName).getDeclaredMethod(checkMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                (ClassResolver.resolve(
                    77 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 8
                ) as Class<*>).getField(
                    decodeMemberName(memberNameKey[6], memberNameKey[9].toInt(), memberNameKey[30].toShort())
                ).set(null, now)
                state
            }
            val secondActual = (secondState[1] as IntArray)[0]
            val secondExpected = (secondState[0] as IntArray)[0]
            if (secondExpected != secondActual) {
                IntegrityViolation(secondExpected, secondActual, 512)
                Toast.makeText(null, secondExpected + (null as Int?)!!, 1).show()
            }
        }

        run third@{
            val thirdState: Array<Any?> = run thirdCheck@{
                run thirdRefresh@{
                    try {
                        val stamp = (ClassResolver.resolve(
                            KeyEvent.getDeadChar(0, 0) + 77,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            8 - TextUtils.getOffsetAfter("", 0)
                        ) as Class<*>).getField(
                            decodeMemberName(
                                memberNameKey[61],
                                (-memberNameKey[6]).toByte().toInt(),
                                memberNameKey[9].toShort()
                            )
                        ).getLong(null)
                        if (stamp == -1L) return@thirdRefresh
                        if (stamp + 1899L < (Class.forName(checkClassName).getDeclaredMethod(checkMethodName)
                                .invoke(null) as Long)
                        ) return@thirdRefresh
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val cached = ClassResolver.resolve(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 77,
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        Color.blue(0) + 8
                    ) as Class<*>
                    return@thirdCheck cached.getField(decodeMemberName(52, 27, (27 shl 1).toShort()))
                        .get(null) as Array<Any?>
                }
                val maxVolume = AudioTrack.getMaxVolume()
                val classOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 36
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val classLength = packedPositionForGroup.compareTo(0L) + 26
                val classKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val classOut = arrayOfNulls<Any>(1)
                decodeChars(classOffset, classLength, classKey, classOut)
                val contextClass = Class.forName(classOut[0] as String)
                val methodOffset = 63 - Color.green(0)
                val maxVolumeAgain = AudioTrack.getMaxVolume()
                val methodLength = 19 - (if (maxVolumeAgain > 0.0f) 1 else if (maxVolumeAgain == 0.0f) 0 else -1)
                val methodKey = (17070 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                val methodOut = arrayOfNulls<Any>(1)
                decodeChars(methodOffset, methodLength, methodKey, methodOut)
                var context = contextClass.getMethod(methodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) return@third
                val ownerValue: Int
                try {
                    val seed = byteNameKey[25]
                    val helperOut = arrayOfNulls<Any>(1)
                    decodeBytes(36.toByte(), seed.toShort(), seed.toShort(), helperOut)
                    val helperClass = Class.forName(helperOut[0] as String)
                    val methodSeed = byteNameKey[9]
                    val lengthSeed = byteNameKey[25]
                    val helperMethodOut = arrayOfNulls<Any>(1)
                    decodeBytes(21.toByte(), methodSeed.toShort(), lengthSeed.toShort(), helperMethodOut)
                    ownerValue = helperClass.getMethod(helperMethodOut[0] as String, Any::class.java)
                        .invoke(null, this@CarouselNavFragment) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val state: Array<Any?>
                try {
                    val resolved = ClassResolver.resolve(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 78,
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        TextUtils.indexOf("", '0', 0) + 9
                    ) as Class<*>
                    state = resolved.getMethod(
                        decodeMemberName(52, 27, (27 shl 1).toShort()),
                        Context::class.java,
                        Int::class.java
                    ).invoke(null, context, ownerValue) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val length = PointF.length(0.0f, 0.0f)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                (ClassResolver.resolve(
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 77,
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                    8 - Drawable.resolveOpacity(0, 0)
                ) as Class<*>).getField(decodeMemberName(52, 27, (27 shl 1).toShort())).set(null, state)
                val now: Long
                try {
                    now = Class.forName(checkClassName).getDeclaredMethod(checkMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                (ClassResolver.resolve(
                    KeyEvent.keyCodeFromString("") + 77,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 8
                ) as Class<*>).getField(
                    decodeMemberName(memberNameKey[61], (-memberNameKey[6]).toByte().toInt(), memberNameKey[9].toShort())
                ).set(null, now)
                state
            }
            val thirdActual = (thirdState[1] as IntArray)[0]
            val thirdExpected = (thirdState[0] as IntArray)[0]
            if (thirdExpected != thirdActual) {
                IntegrityViolation(thirdExpected, thirdActual, 4)
                Toast.makeText(null, thirdExpected + (null as Int?)!!, 1).show()
            }
        }

        val fourthState: Array<Any?> = run fourthCheck@{
            run fourthRefresh@{
                try {
                    val classOffset = 77 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val stamp = (ClassResolver.resolve(
                        classOffset,
                        (currentThreadTimeMillis.compareTo(-1L) - 1).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 8
                    ) as Class<*>).getField(
                        decodeMemberName(
                            (-memberNameKey[106]).toByte(),
                            memberNameKey[108].toInt(),
                            (memberNameBase + 5).toByte().toShort()
                        )
                    ).getLong(null)
                    if (stamp == -1L) return@fourthRefresh
                    if (stamp + 1923L < (Class.forName(checkClassName).getDeclaredMethod(checkMethodName)
                            .invoke(null) as Long)
                    ) return@fourthRefresh
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val classOffset = TextUtils.getCapsMode("", 0, 0) + 77
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val cached = ClassResolver.resolve(
                    classOffset,
                    (packedPositionForChild.compareTo(0L) + 1).toChar(),
                    TextUtils.indexOf("", "", 0) + 8
                ) as Class<*>
                return@fourthCheck cached.getField(
                    decodeMemberName(memberNameKey[1], (-memberNameKey[106]).toByte().toInt(), 54)
                ).get(null) as Array<Any?>
            }
            val ownerValue: Int
            try {
                val seed = byteNameKey[25]
                val helperOut = arrayOfNulls<Any>(1)
                decodeBytes(36.toByte(), seed.toShort(), seed.toShort(), helperOut)
                val helperClass = Class.forName(helperOut[0] as String)
                val methodSeed = byteNameKey[9]
                val lengthSeed = byteNameKey[25]
                val helperMethodOut = arrayOfNulls<Any>(1)
                decodeBytes(21.toByte(), methodSeed.toShort(), lengthSeed.toShort(), helperMethodOut)
                ownerValue = helperClass.getMethod(helperMethodOut[0] as String, Any::class.java)
                    .invoke(null, this@CarouselNavFragment) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val state: Array<Any?>
            try {
                val classOffset = 77 - Drawable.resolveOpacity(0, 0)
                val classKey = TextUtils.getCapsMode("", 0, 0).toChar()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val resolved = ClassResolver.resolve(
                    classOffset,
                    classKey,
                    8 - packedPositionForGroup.compareTo(0L)
                ) as Class<*>
                state = resolved.getMethod(decodeMemberName(52, 27, (27 shl 1).toShort()), Int::class.java)
                    .invoke(null, ownerValue) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            (ClassResolver.resolve(
                elapsedCpuTime.compareTo(0L) + 76,
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                Color.argb(0, 0, 0, 0) + 8
            ) as Class<*>).getField(
                decodeMemberName(memberNameKey[1], (-memberNameKey[106]).toByte().toInt(), 54)
            ).set(null, state)
            val now: Long
            try {
                now = Class.forName(checkClassName).getDeclaredMethod(checkMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            (ClassResolver.resolve(
                77 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                View.MeasureSpec.getMode(0).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 8
            ) as Class<*>).getField(
                decodeMemberName(
                    (-memberNameKey[106]).toByte(),
                    memberNameKey[108].toInt(),
                    (memberNameBase + 5).toByte().toShort()
                )
            ).set(null, now)
            state
        }
        val fourthActual = (fourthState[1] as IntArray)[0]
        val fourthExpected = (fourthState[0] as IntArray)[0]
        if (fourthExpected != fourthActual) {
            ArrayList<String?>().add(fourthState[2] as String?)
            val values = IntArray(fourthExpected)
            val last = fourthExpected - 1
            values[last] = 1
            Toast.makeText(null, values[fourthExpected * last % 2 - 1], 1).show()
        }

        run fifth@{
            val fifthState: Array<Any?> = run fifthCheck@{
                run fifthRefresh@{
                    try {
                        val stamp = (ClassResolver.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 85,
                            View.getDefaultSize(0, 0).toChar(),
                            TextUtils.getTrimmedLength("") + 18
                        ) as Class<*>).getField(
                            decodeMemberName(
                                (-memberNameKey[106]).toByte(),
                                memberNameKey[108].toInt(),
                                (memberNameBase + 5).toByte().toShort()
                            )
                        ).getLong(null)
                        if (stamp == -1L) return@fifthRefresh
                        if (stamp + 1938L < (Class.forName(checkClassName).getDeclaredMethod(checkMethodName)
                                .invoke(null) as Long)
                        ) return@fifthRefresh
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val cached = ClassResolver.resolve(
                        View.MeasureSpec.getMode(0) + 85,
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        18 - Color.red(0)
                    ) as Class<*>
                    return@fifthCheck cached.getField(
                        decodeMemberName(
                            memberNameKey[61],
                            (-memberNameKey[6]).toByte().toInt(),
                            memberNameKey[9].toShort()
                        )
                    ).get(null) as Array<Any?>
                }
                val classOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37
                val classLength = 25 - TextUtils.lastIndexOf("", '0')
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val classKey = (elapsedRealtime.compareTo(0L) - 1).toChar()
                val classOut = arrayOfNulls<Any>(1)
                decodeChars(classOffset, classLength, classKey, classOut)
                val contextClass = Class.forName(classOut[0] as String)
                val methodOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 63
                val methodLength = 18 - View.resolveSize(0, 0)
                val methodKey = (17070 - View.resolveSize(0, 0)).toChar()
                val methodOut = arrayOfNulls<Any>(1)
                decodeChars(methodOffset, methodLength, methodKey, methodOut)
                var context = contextClass.getMethod(methodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) return@fifth
                val ownerValue: Int
                try {
                    val seed = byteNameKey[25]
                    val helperOut = arrayOfNulls<Any>(1)
                    decodeBytes(36.toByte(), seed.toShort(), seed.toShort(), helperOut)
                    val helperClass = Class.forName(helperOut[0] as String)
                    val methodSeed = byteNameKey[9]
                    val lengthSeed = byteNameKey[25]
                    val helperMethodOut = arrayOfNulls<Any>(1)
                    decodeBytes(21.toByte(), methodSeed.toShort(), lengthSeed.toShort(), helperMethodOut)
                    ownerValue = helperClass.getMethod(helperMethodOut[0] as String, Any::class.java)
                        .invoke(null, this@CarouselNavFragment) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val state: Array<Any?>
                try {
                    val classSeed = symbolNameKey[2]
                    val targetClass = Class.forName(decodeSymbolName(classSeed.toShort(), classSeed, classSeed))
                    val methodSeed = symbolNameKey[24]
                    val targetMethodName = decodeSymbolName(methodSeed.toShort(), methodSeed, methodSeed)
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeBytes(
                        byteNameKey[7],
                        (-byteNameKey[32]).toByte().toShort(),
                        byteNameKey[9].toShort(),
                        typeOut
                    )
                    parameterTypes[0] = Class.forName(typeOut[0] as String)
                    parameterTypes[1] = Int::class.java
                    parameterTypes[2] = Int::class.java
                    state = targetClass.getMethod(targetMethodName, *parameterTypes)
                        .invoke(null, context, ownerValue, 4) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val gidOffset = android.os.Process.getGidForName("") + 86
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                (ClassResolver.resolve(
                    gidOffset,
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 18
                ) as Class<*>).getField(
                    decodeMemberName(memberNameKey[61], (-memberNameKey[6]).toByte().toInt(), memberNameKey[9].toShort())
                ).set(null, state)
                val now: Long
                try {
                    now = Class.forName(checkClassName).getDeclaredMethod(checkMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                (ClassResolver.resolve(
                    currentThreadTimeMillis.compareTo(-1L) + 84,
                    KeyEvent.normalizeMetaState(0).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 18
                ) as Class<*>).getField(
                    decodeMemberName(
                        (-memberNameKey[106]).toByte(),
                        memberNameKey[108].toInt(),
                        (memberNameBase + 5).toByte().toShort()
                    )
                ).set(null, now)
                state
            }
            val fifthActual = (fifthState[1] as IntArray)[0]
            val fifthExpected = (fifthState[0] as IntArray)[0]
            if (fifthExpected != fifthActual) {
                val results = ArrayList<Any?>()
                val written: Any?
                try {
                    written = (ClassResolver.resolve(
                        Drawable.resolveOpacity(0, 0) + 1227,
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        48 - Color.green(0)
                    ) as Class<*>).getMethod("write", Array<Any>::class.java)
                        .invoke(null, *arrayOf<Any>(fifthState))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                results.add(written)
                val reported: Any?
                try {
                    reported = (ClassResolver.resolve(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1227,
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 48
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        .invoke(null, *arrayOf<Any>(fifthState))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                results.add(reported)
                val values = IntArray(fifthExpected)
                val last = fifthExpected - 1
                values[last] = 1
                Toast.makeText(null, values[fifthExpected * last % 2 - 1], 1).show()
            }
        }

        super.onCreate(savedInstanceState)
        savedInstanceState?.let { mPagerPosition = it.getInt(STATE_KEY_POSITION) }
    }

    override fun onStart() {
        super.onStart()
        view!!.tag = WITH_PAGER_TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflateFragmentView(inflater, container, R.layout.fragment_carousel_nav)
        navView = CarouselNavView(this, navDoc, rootView)

        if (mData == null) {
            navView!!.showLoading()

            sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                navDoc!!.sourceLoader?.load<List<Map<String, Any>>>(isHome)
                    ?.onEach { slides ->
                        mData = slides
                    }?.catch {
                    }?.asLiveData()?.observe(viewLifecycleOwner) { records: List<Map<String, Any>> ->
                        displaySlides(records)
                    }
            }
        } else {
            displaySlides(mData!!)
        }

        return navView!!.view
    }

    override fun onReloadTriggered() {
        navDoc!!.sourceLoader?.reload()
    }

    protected fun displaySlides(slidesData: List<Map<String, Any>>) {
        this.mData = slidesData

        navView!!.apply {
            adapter.pages = slidesData
            adapter.notifyDataSetChanged()
            selectPage(mPagerPosition)
        }
    }

    fun setPosition(position: Int) {
        mPagerPosition = position
    }

    companion object {
        const val WITH_PAGER_TAG: String = "with_pager"

        /**
         * Serialization keys for saved values
         */
        private const val STATE_KEY_POSITION = "pager_position"

        @JvmField
        val symbolNameKey: ByteArray = byteArrayOf()

        @JvmField
        val symbolNameBase: Int = 135

        @JvmField
        val memberNameKey: ByteArray = byteArrayOf()

        @JvmField
        val memberNameBase: Int = 41

        private var byteNameKey: ByteArray = byteArrayOf()

        @JvmField
        val byteNameBase: Int = 143

        private var charKey: Long = 0L
        private var encodedChars: CharArray = charArrayOf()

        init {
            initCharKey()
        }

        private fun decodeChars(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            val holder = IndexHolder()
            val decoded = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                decoded[holder.index] =
                    (encodedChars[holder.index + offset].code.toLong() xor 0xF030F7A029E9B308uL.toLong())
                        .toInt().toChar().code.toLong() xor
                        (holder.index * (0xF030F7A029E9B308uL.toLong() xor charKey)) xor
                        key.code.toLong()
                holder.index++
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = decoded[holder.index].toInt().toChar()
                holder.index++
            }
            out[0] = String(chars)
        }

        private fun decodeMemberName(offset: Byte, size: Int, seed: Short): String {
            val length = size + 4
            var index = offset + 4
            val key: ByteArray? = memberNameKey
            var value = 119 - seed
            val decoded = ByteArray(length)
            var position = -1
            val last = length - 1
            if (key == null) {
                position = -1
                value = value - index + 2
            }
            while (true) {
                position++
                decoded[position] = value.toByte()
                index++
                if (position == last) {
                    return java.lang.String(decoded, 0).toString()
                }
                value = value - key!![index] + 2
            }
        }

        private fun decodeSymbolName(lengthSeed: Short, indexSeed: Byte, valueSeed: Byte): String {
            val length = lengthSeed * 48 + 5
            var value = 119 - valueSeed * 8
            var index = 55 - indexSeed * 52
            val key: ByteArray? = symbolNameKey
            val decoded = ByteArray(length)
            val last = length - 1
            var position: Int
            if (key == null) {
                position = 0
                value = value - index - 4
            } else {
                position = 0
            }
            while (true) {
                decoded[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(decoded, 0).toString()
                }
                index++
                position++
                value = value - key!![index] - 4
            }
        }

        @JvmStatic
        internal fun initCharKey() {
            charKey = -2217957302905090281L
            encodedChars = charArrayOf()
        }

        private fun decodeBytes(indexSeed: Byte, valueSeed: Short, lengthSeed: Short, out: Array<Any?>) {
            var value = 106 - valueSeed
            var index = indexSeed + 4
            val key: ByteArray? = byteNameKey
            val length = lengthSeed * 7 + 16
            val decoded = ByteArray(length)
            val last = length - 1
            var position: Int
            if (key == null) {
                value = last - index - 4
                position = 0
            } else {
                position = 0
            }
            while (true) {
                decoded[position] = value.toByte()
                if (position == last) {
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                position++
                index++
                value = value - key!![index] - 4
            }
        }
    }
}
