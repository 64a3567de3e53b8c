package com.prirero.android.lock.app.show

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.renderscript.RenderScript
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.lock.app.edit.EditLockDialog
import com.prirero.android.lock.app.fingerprint.FingerprintDialog
import com.prirero.android.lock.app.reset.ResetLockDialog
import androidx.core.content.res.ResourcesCompat as DrawableLoader
import androidx.core.graphics.drawable.RoundedBitmapDrawable as CircularBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory as CircularBitmapDrawableFactory
import app.App
import app.FingerprintContract
import o.BlurKit
import o.ClassResolver
import o.DecodeState
import o.IntegrityViolation
import o.LockContract
import o.LockPresenter
import o.PasswordField
import o.SlideOffsetSettler
import o.hasFingerprintHardware
import o.hideKeyboard as hideSoftKeyboard
import java.util.ArrayList
import java.util.Random
import o.PasswordField as PasswordEditText

class ShowLockFragment : DialogFragment(), SlideOffsetSettler.PasswordView {
    private lateinit var coordinator: FrameLayout
    private lateinit var toolbar: Toolbar
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var passwordTextInputEditText: PasswordEditText
    private lateinit var editCodeItem: MenuItem
    private lateinit var forgotPasswordItem: MenuItem
    private lateinit var fingerprintItem: MenuItem
    private lateinit var dial: View
    private lateinit var lockDialBackground: View
    private lateinit var knob: View
    private lateinit var top: View
    private lateinit var bottom: View
    private lateinit var circle: View
    private lateinit var blink: View
    private lateinit var alert: TextView

    private var isSpinning: Boolean = false
    private var fromDegrees: Int = 0
    private var presenter: LockContract.Presenter? = null
    private var showFingerprintDialogOnResume: Boolean = false
    private var currentSoftInputMode: Int = 0
    private var fingerprintView: FingerprintContract.View? = null

    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            spinCircle()
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val timeClassNameOut = arrayOfNulls<Any>(1)
        decodeString(21 - ImageFormat.getBitsPerPixel(0), charArrayOf(), timeClassNameOut)
        val timeClassName = timeClassNameOut[0] as String
        val timeMethodNameOut = arrayOfNulls<Any>(1)
        decodeString(15 - Color.argb(0, 0, 0, 0), charArrayOf(), timeMethodNameOut)
        val timeMethodName = timeMethodNameOut[0] as String
        val stampNameSeed: Byte = 46

        // Tamper checks: each one reuses a cached checksum pair while its timestamp is fresh,
        // otherwise recomputes and stores it, and crashes when the pair does not match.
        run {
            val stale = try {
                val classId = KeyEvent.getModifierMetaStateMask().toByte() + 66
                val classKey = View.combineMeasuredStates(0, 0).toChar()
                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val stampClass = ClassResolver.resolve(
                    classId, classKey,
                    3 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
                ) as Class<*>
                val nameLength = memberNameBytes[107]
                val stamp = stampClass.getField(
                    decodeMemberName(stampNameSeed.toShort(), nameLength.toInt(), (nameLength.toInt() or 0x25).toByte())
                ).getLong(null)
                stamp == -1L || stamp + 1865L < (Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val state: Array<Any?>
            if (!stale) {
                val cacheClass = ClassResolver.resolve(
                    65 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    3 - View.resolveSizeAndState(0, 0, 0)
                ) as Class<*>
                val names = memberNameBytes
                state = cacheClass.getField(decodeMemberName(names[9].toShort(), names[6].toInt(), names[102]))
                    .get(null) as Array<Any?>
            } else {
                val checker = try {
                    (ClassResolver.resolve(
                        103 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (ImageFormat.getBitsPerPixel(0) + 36072).toChar(),
                        16 - (android.os.Process.myPid() shr 22)
                    ) as Class<*>).getDeclaredConstructor().newInstance()
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val checksum = try {
                    val args = arrayOf<Any?>(checker)
                    val classId = 113 - AndroidCharacter.getMirror('0').code
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val maxVolume = AudioTrack.getMaxVolume()
                    (ClassResolver.resolve(
                        classId,
                        (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                        4 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    ) as Class<*>).getMethod(
                        decodeMemberName(memberNameBytes[9].toShort(), memberNameBytes[6].toInt(), memberNameBytes[102]),
                        ClassResolver.resolve(
                            68 - View.resolveSize(0, 0),
                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 20522).toChar(),
                            9 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                    ).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val freshState = arrayOf<Any?>(IntArray(1), IntArray(1))
                (freshState[0] as IntArray)[0] = 0
                (freshState[1] as IntArray)[0] = checksum
                val cacheClass = ClassResolver.resolve(
                    64 - ExpandableListView.getPackedPositionChild(0L),
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    3 - ExpandableListView.getPackedPositionType(0L)
                ) as Class<*>
                val names = memberNameBytes
                cacheClass.getField(decodeMemberName(names[9].toShort(), names[6].toInt(), names[102])).set(null, freshState)
                val now = try {
                    Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val classId = 65 - (KeyEvent.getMaxKeyCode() shr 16)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val stampClass = ClassResolver.resolve(
                    classId,
                    (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                    3 - ExpandableListView.getPackedPositionType(0L)
                ) as Class<*>
                val nameLength = memberNameBytes[107]
                stampClass.getField(
                    decodeMemberName(stampNameSeed.toShort(), nameLength.toInt(), (nameLength.toInt() or 0x25).toByte())
                ).set(null, now)
                state = freshState
            }
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                IntegrityViolation(actual, expected, 4096)
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }
        run contextCheck@{
            val stale = try {
                val stampClass = ClassResolver.resolve(
                    77 - (ViewConfiguration.getTapTimeout() shr 16),
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 9
                ) as Class<*>
                val nameSeed = memberNameBytes[29]
                val nameLength = memberNameBytes[9]
                val stamp = stampClass.getField(
                    decodeMemberName(nameSeed.toShort(), nameLength.toInt(), (nameLength.toInt() or 0x53).toByte())
                ).getLong(null)
                stamp == -1L || stamp + 1902L < (Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val state: Array<Any?>
            if (!stale) {
                val length = PointF.length(0.0f, 0.0f)
                val cacheClass = ClassResolver.resolve(
                    77 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    8 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                ) as Class<*>
                val names = memberNameBytes
                state = cacheClass.getField(decodeMemberName(names[2].toShort(), names[34].toInt(), (names[3] - 1).toByte()))
                    .get(null) as Array<Any?>
            } else {
                val contextClassOut = arrayOfNulls<Any>(1)
                decodeString(Color.argb(0, 0, 0, 0) + 26, charArrayOf(), contextClassOut)
                val contextClass = Class.forName(contextClassOut[0] as String)
                val contextMethodOut = arrayOfNulls<Any>(1)
                decodeString(-16777198 - Color.rgb(0, 0, 0), charArrayOf(), contextMethodOut)
                var context = contextClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@contextCheck
                }
                val checksum = try {
                    val args = arrayOf<Any?>(this)
                    val classSeed = classNameBytes[25]
                    val classLength = classNameBytes[9]
                    val classValue = (-classNameBytes[32]).toByte()
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeClassName(classSeed.toInt(), classLength.toInt(), classValue.toInt(), classNameOut)
                    val checksumClass = Class.forName(classNameOut[0] as String)
                    val methodSeed = (-classNameBytes[31]).toByte()
                    val methodLength = classNameBytes[9]
                    val methodValue = (classNameBytes[30] + 1).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeClassName(methodSeed.toInt(), methodLength.toInt(), methodValue.toInt(), methodNameOut)
                    checksumClass.getMethod(methodNameOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                state = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = checksum
                    args[0] = context
                    val classId = (ViewConfiguration.getLongPressTimeout() shr 16) + 77
                    val classKey = Drawable.resolveOpacity(0, 0).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val stateClass = ClassResolver.resolve(
                        classId, classKey,
                        8 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    ) as Class<*>
                    val nameSeed = memberNameBytes[29]
                    val nameLength = memberNameBytes[9]
                    stateClass.getMethod(
                        decodeMemberName(nameSeed.toShort(), nameLength.toInt(), (nameLength.toInt() or 0x53).toByte()),
                        Context::class.java, Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val cacheClass = ClassResolver.resolve(
                    77 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8
                ) as Class<*>
                val names = memberNameBytes
                cacheClass.getField(decodeMemberName(names[2].toShort(), names[34].toInt(), (names[3] - 1).toByte()))
                    .set(null, state)
                val now = try {
                    Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampClass = ClassResolver.resolve(
                    Color.rgb(0, 0, 0) + 16777293,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    8 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                ) as Class<*>
                val stampNames = memberNameBytes
                val nameSeed = stampNames[29]
                val nameLength = stampNames[9]
                stampClass.getField(
                    decodeMemberName(nameSeed.toShort(), nameLength.toInt(), (nameLength.toInt() or 0x53).toByte())
                ).set(null, now)
            }
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                IntegrityViolation(actual, expected, 512)
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }
        run flaggedCheck@{
            val cacheNameSeed: Byte = 54
            val cacheNameLength = (cacheNameSeed.toInt() ushr 1).toByte()
            val cacheNameValue = (cacheNameLength + 3).toByte()
            val stale = try {
                val stamp = (ClassResolver.resolve(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 77,
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 8
                ) as Class<*>).getField(
                    decodeMemberName(memberNameBytes[9].toShort(), memberNameBytes[6].toInt(), memberNameBytes[102])
                ).getLong(null)
                stamp == -1L || stamp + 1954L < (Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val state: Array<Any?>
            if (!stale) {
                val cacheClass = ClassResolver.resolve(
                    76 - TextUtils.lastIndexOf("", '0', 0),
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    TextUtils.getTrimmedLength("") + 8
                ) as Class<*>
                state = cacheClass.getField(decodeMemberName(cacheNameSeed.toShort(), cacheNameLength.toInt(), cacheNameValue))
                    .get(null) as Array<Any?>
            } else {
                val contextClassOut = arrayOfNulls<Any>(1)
                decodeString(View.MeasureSpec.getSize(0) + 26, charArrayOf(), contextClassOut)
                val contextClass = Class.forName(contextClassOut[0] as String)
                val contextMethodOut = arrayOfNulls<Any>(1)
                decodeString(ExpandableListView.getPackedPositionChild(0L) + 19, charArrayOf(), contextMethodOut)
                var context = contextClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@flaggedCheck
                }
                val checksum = try {
                    val args = arrayOf<Any?>(this)
                    val classSeed = classNameBytes[25]
                    val classLength = classNameBytes[9]
                    val classValue = (-classNameBytes[32]).toByte()
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeClassName(classSeed.toInt(), classLength.toInt(), classValue.toInt(), classNameOut)
                    val checksumClass = Class.forName(classNameOut[0] as String)
                    val methodSeed = (-classNameBytes[31]).toByte()
                    val methodLength = classNameBytes[9]
                    val methodValue = (classNameBytes[30] + 1).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeClassName(methodSeed.toInt(), methodLength.toInt(), methodValue.toInt(), methodNameOut)
                    checksumClass.getMethod(methodNameOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                state = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = checksum
                    args[0] = context
                    val stateClass = ClassResolver.resolve(
                        -16777139 - Color.rgb(0, 0, 0),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 8
                    ) as Class<*>
                    stateClass.getMethod(
                        decodeMemberName(cacheNameSeed.toShort(), cacheNameLength.toInt(), cacheNameValue),
                        Context::class.java, Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val cacheClassId = (ViewConfiguration.getWindowTouchSlop() shr 8) + 77
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                (ClassResolver.resolve(
                    cacheClassId,
                    ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                    TextUtils.indexOf("", '0') + 9
                ) as Class<*>).getField(decodeMemberName(cacheNameSeed.toShort(), cacheNameLength.toInt(), cacheNameValue))
                    .set(null, state)
                val now = try {
                    Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampClassId = ExpandableListView.getPackedPositionGroup(0L) + 77
                val stampClassKey = TextUtils.indexOf("", "", 0).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val stampClass = ClassResolver.resolve(
                    stampClassId, stampClassKey,
                    8 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                ) as Class<*>
                val names = memberNameBytes
                stampClass.getField(decodeMemberName(names[9].toShort(), names[6].toInt(), names[102])).set(null, now)
            }
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                IntegrityViolation(actual, expected, 4)
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }
        run {
            val stale = try {
                val classId = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 77
                val classKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val stampClass = ClassResolver.resolve(
                    classId, classKey,
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 8
                ) as Class<*>
                val nameLength = memberNameBytes[107]
                val stamp = stampClass.getField(
                    decodeMemberName(stampNameSeed.toShort(), nameLength.toInt(), (nameLength.toInt() or 0x25).toByte())
                ).getLong(null)
                stamp == -1L || stamp + 1893L < (Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val state: Array<Any?>
            if (!stale) {
                val classId = 77 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val cacheClass = ClassResolver.resolve(
                    classId,
                    (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                    8 - (ViewConfiguration.getEdgeSlop() shr 16)
                ) as Class<*>
                val names = memberNameBytes
                state = cacheClass.getField(decodeMemberName(54.toShort(), names[106].toInt(), names[9]))
                    .get(null) as Array<Any?>
            } else {
                val checksum = try {
                    val args = arrayOf<Any?>(this)
                    val classSeed = classNameBytes[25]
                    val classLength = classNameBytes[9]
                    val classValue = (-classNameBytes[32]).toByte()
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeClassName(classSeed.toInt(), classLength.toInt(), classValue.toInt(), classNameOut)
                    val checksumClass = Class.forName(classNameOut[0] as String)
                    val methodSeed = (-classNameBytes[31]).toByte()
                    val methodLength = classNameBytes[9]
                    val methodValue = (classNameBytes[30] + 1).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeClassName(methodSeed.toInt(), methodLength.toInt(), methodValue.toInt(), methodNameOut)
                    checksumClass.getMethod(methodNameOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val cacheNameSeed: Byte = 54
                state = try {
                    val args = arrayOf<Any?>(checksum)
                    val stateClass = ClassResolver.resolve(
                        77 - KeyEvent.getDeadChar(0, 0),
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        TextUtils.indexOf("", "", 0) + 8
                    ) as Class<*>
                    val cacheNameLength = (cacheNameSeed.toInt() ushr 1).toByte()
                    stateClass.getMethod(
                        decodeMemberName(cacheNameSeed.toShort(), cacheNameLength.toInt(), (cacheNameLength + 3).toByte()),
                        Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val cacheClassId = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 77
                val cacheClassKey = Color.blue(0).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val cacheClass = ClassResolver.resolve(
                    cacheClassId, cacheClassKey,
                    9 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                ) as Class<*>
                val names = memberNameBytes
                cacheClass.getField(decodeMemberName(cacheNameSeed.toShort(), names[106].toInt(), names[9])).set(null, state)
                val now = try {
                    Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampClass = ClassResolver.resolve(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 77,
                    Color.green(0).toChar(),
                    8 - (ViewConfiguration.getTouchSlop() shr 8)
                ) as Class<*>
                val nameLength = memberNameBytes[107]
                stampClass.getField(
                    decodeMemberName(stampNameSeed.toShort(), nameLength.toInt(), (nameLength.toInt() or 0x25).toByte())
                ).set(null, now)
            }
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                ArrayList<String?>().add(state[2] as String?)
                val ints = IntArray(actual)
                val last = actual - 1
                ints[last] = 1
                Toast.makeText(null, ints[actual * last % 2 - 1], 1).show()
            }
        }
        run lookupCheck@{
            val stale = try {
                val classId = 85 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val stampClass = ClassResolver.resolve(
                    classId,
                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                    Color.green(0) + 18
                ) as Class<*>
                val nameLength = memberNameBytes[107]
                val stamp = stampClass.getField(
                    decodeMemberName(stampNameSeed.toShort(), nameLength.toInt(), (nameLength.toInt() or 0x25).toByte())
                ).getLong(null)
                stamp == -1L || stamp + 1946L < (Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val state: Array<Any?>
            if (!stale) {
                val cacheClass = ClassResolver.resolve(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 85,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 18
                ) as Class<*>
                val names = memberNameBytes
                state = cacheClass.getField(decodeMemberName(names[9].toShort(), names[6].toInt(), names[102]))
                    .get(null) as Array<Any?>
            } else {
                val contextClassOut = arrayOfNulls<Any>(1)
                decodeString(26 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf(), contextClassOut)
                val contextClass = Class.forName(contextClassOut[0] as String)
                val contextMethodOut = arrayOfNulls<Any>(1)
                decodeString(18 - (android.os.Process.myPid() shr 22), charArrayOf(), contextMethodOut)
                var context = contextClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@lookupCheck
                }
                val checksum = try {
                    val args = arrayOf<Any?>(this)
                    val classSeed = classNameBytes[25]
                    val classLength = classNameBytes[9]
                    val classValue = (-classNameBytes[32]).toByte()
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeClassName(classSeed.toInt(), classLength.toInt(), classValue.toInt(), classNameOut)
                    val checksumClass = Class.forName(classNameOut[0] as String)
                    val methodSeed = (-classNameBytes[31]).toByte()
                    val methodLength = classNameBytes[9]
                    val methodValue = (classNameBytes[30] + 1).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeClassName(methodSeed.toInt(), methodLength.toInt(), methodValue.toInt(), methodNameOut)
                    checksumClass.getMethod(methodNameOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                state = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 4
                    args[1] = checksum
                    args[0] = context
                    val classPositionSeed = lookupNameBytes[72]
                    val classLengthSeed = lookupNameBytes[36]
                    val stateClass = Class.forName(
                        decodeLookupName(classPositionSeed.toShort(), classLengthSeed, classLengthSeed.toShort())
                    )
                    val methodPositionSeed = lookupNameBytes[36]
                    val methodLengthSeed = lookupNameBytes[72]
                    val methodName = decodeLookupName(methodPositionSeed.toShort(), methodLengthSeed, methodLengthSeed.toShort())
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val paramSeed = classNameBytes[25]
                    val paramNameOut = arrayOfNulls<Any>(1)
                    decodeClassName(37, paramSeed.toInt(), paramSeed.toInt(), paramNameOut)
                    parameterTypes[0] = Class.forName(paramNameOut[0] as String)
                    parameterTypes[1] = Int::class.javaPrimitiveType
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    stateClass.getMethod(methodName, *parameterTypes).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val cacheClassId = 85 - (ViewConfiguration.getTapTimeout() shr 16)
                val cacheClassKey = KeyEvent.normalizeMetaState(0).toChar()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val cacheClass = ClassResolver.resolve(
                    cacheClassId, cacheClassKey,
                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 17
                ) as Class<*>
                val names = memberNameBytes
                cacheClass.getField(decodeMemberName(names[9].toShort(), names[6].toInt(), names[102])).set(null, state)
                val now = try {
                    Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampClassId = 84 - ImageFormat.getBitsPerPixel(0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val stampClass = ClassResolver.resolve(
                    stampClassId,
                    (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                    18 - Color.red(0)
                ) as Class<*>
                val nameLength = memberNameBytes[107]
                stampClass.getField(
                    decodeMemberName(stampNameSeed.toShort(), nameLength.toInt(), (nameLength.toInt() or 0x25).toByte())
                ).set(null, now)
            }
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                val list = ArrayList<Any?>()
                val first = try {
                    val args = arrayOf<Any?>(state)
                    (ClassResolver.resolve(
                        1226 - TextUtils.lastIndexOf("", '0', 0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        47 - TextUtils.lastIndexOf("", '0', 0)
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                list.add(first)
                val second = try {
                    val args = arrayOf<Any?>(state)
                    val maxVolume = AudioTrack.getMaxVolume()
                    (ClassResolver.resolve(
                        1228 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        Color.green(0) + 48
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                list.add(second)
                val ints = IntArray(actual)
                val last = actual - 1
                ints[last] = 1
                Toast.makeText(null, ints[actual * last % 2 - 1], 1).show()
            }
        }
        super.onCreate(savedInstanceState)
        setDialogFullScreen()
        if (presenter == null) {
            presenter = LockPresenter(this)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ShowLockFragment {
            return ShowLockFragment()
        }

        private const val BACKGROUND_COLOR = "background_color"
        private const val TOOL_BAR = "tool_bar"

        private const val BLUR_RADIUS = 25
        private const val BLUR_DOWNSCALE_FACTOR = 0.3f

        private const val STEP_DEGREES = 36
        private const val MIN_RAND = 1
        private const val MAX_RAND = 10

        // Key material for decodeString, set in initCipherKeys
        private var cipherKey1: Char = '\u0000'
        private var cipherKey2: Char = '\u0000'
        private var cipherKey3: Char = '\u0000'
        private var cipherKey4: Char = '\u0000'

        @JvmField
        val lookupNameBytes = byteArrayOf()
        const val LOOKUP_NAME_KEY = 151
        @JvmField
        val memberNameBytes = byteArrayOf()
        const val MEMBER_NAME_KEY = 145
        private var classNameBytes = byteArrayOf()
        const val CLASS_NAME_KEY = 102

        init {
            initCipherKeys()
        }

        private fun initCipherKeys() {
            cipherKey4 = '\u5fd4'
            cipherKey2 = '\u0c97'
            cipherKey3 = '\u8735'
            cipherKey1 = '\uf83e'
        }

        // Deciphers pairs of chars in 16 rounds and keeps the first `length` chars
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            val state = DecodeState()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < encoded.size) {
                block[0] = encoded[state.index]
                block[1] = encoded[state.index + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    block[1] = (block[1].code - ((block[0].code + sum)
                            xor ((block[0].code shl 4) + (cipherKey1.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code)
                            xor ((block[0].code ushr 5) + (cipherKey2.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code))).toChar()
                    block[0] = (block[0].code - ((block[1].code + sum)
                            xor ((block[1].code shl 4) + (cipherKey3.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code)
                            xor ((block[1].code ushr 5) + (cipherKey4.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code))).toChar()
                    sum -= 40503
                }
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                state.index += 2
            }
            out[0] = String(decoded, 0, length)
        }

        // Builds a reflected field or method name from memberNameBytes
        private fun decodeMemberName(valueSeed: Short, lengthSeed: Int, positionSeed: Byte): String {
            var value = 119 - valueSeed
            var position = 86 - positionSeed
            val length = lengthSeed + 4
            val data = memberNameBytes
            val out = ByteArray(length)
            var index: Int
            if (data == null) {
                value = value + position + 2
                index = 0
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                if (++index == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value = value + data[position] + 2
            }
        }

        // Builds a reflected class or method name from lookupNameBytes
        private fun decodeLookupName(positionSeed: Short, lengthSeed: Byte, valueSeed: Short): String {
            val data = lookupNameBytes
            var position = 47 - positionSeed * 44
            var value = 99 - valueSeed * 34
            val length = 45 - lengthSeed * 14
            val out = ByteArray(length)
            val lastIndex = length - 1
            var index: Int
            if (data == null) {
                index = 0
                value = position + -value + 3
            } else {
                index = 0
            }
            while (true) {
                position++
                out[index] = value.toByte()
                val next = index + 1
                if (index == lastIndex) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = data[position]
                index = next
                value = value + -delta + 3
            }
        }

        // Builds a reflected class or method name from classNameBytes
        private fun decodeClassName(positionSeed: Int, lengthSeed: Int, valueSeed: Int, out: Array<Any?>) {
            val first = valueSeed + 97
            val length = 23 - lengthSeed * 7
            var position = 41 - positionSeed
            val data = classNameBytes
            val bytes = ByteArray(length)
            var current = length - 1
            run decode@{
                var delta: Int
                var index: Int
                val lastIndex: Int
                if (data == null) {
                    delta = first
                    index = 0
                    lastIndex = current
                } else {
                    index = 0
                    bytes[index] = first.toByte()
                    if (index == current) {
                        return@decode
                    }
                    index++
                    delta = data[position].toInt()
                    lastIndex = current
                    current = first
                }
                while (true) {
                    position++
                    current = current + -delta - 4
                    bytes[index] = current.toByte()
                    if (index == lastIndex) {
                        break
                    }
                    index++
                    delta = data[position].toInt()
                }
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }

    private fun setDialogFullScreen() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_PrireRo_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(2131624088, container, true)
        coordinator = inflate.findViewById<FrameLayout>(R.id.coordinator)!!
        toolbar = inflate.findViewById<Toolbar>(R.id.header_layout)!!
        alert = inflate.findViewById<TextView>(R.id.alert)!!
        passwordTextInputLayout = inflate.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!
        passwordTextInputEditText = inflate.findViewById<PasswordField>(R.id.password)!!
        lockDialBackground = inflate.findViewById<View>(R.id.dialBackground)!!
        dial = inflate.findViewById<View>(R.id.dial)!!
        knob = inflate.findViewById<View>(R.id.knob)!!
        top = inflate.findViewById<View>(R.id.top)!!
        bottom = inflate.findViewById<View>(R.id.bottom)!!
        circle = inflate.findViewById<View>(R.id.lockCircle)!!
        blink = inflate.findViewById<View>(R.id.blink)!!
        initToolbar()
        initListeners()
        setLockCircleImages()
        saveCurrentSoftKeyboardInputMode()
        setSoftKeyboardInputMode()
        isCancelable = false
        return inflate
    }

    private fun initBlurredBackground() {
        var blur: FrameLayout
        try {
            val context: Context = App.appContext()
            if (BlurKit.instance == null) {
                val blurKit = BlurKit()
                BlurKit.instance = blurKit
                blurKit.renderScript = RenderScript.create(context)
            }
            val background = BlurKit.instance ?: throw RuntimeException("BlurKit not initialized!")
            val bitmap: Bitmap = background.blur(requireActivity().findViewById<View>(R.id.main_constraint_layout)!!)
            blur = coordinator
            blur.background = BitmapDrawable(resources, bitmap)
            return
        } catch (e: IllegalArgumentException) {
            blur = coordinator
            blur.background = ColorDrawable(-7829368)
            return
        }
    }

    private fun setLockCircleImages() {
        val decodeResource = BitmapFactory.decodeResource(resources, R.drawable.dial)
        val dialDrawable: CircularBitmapDrawable = CircularBitmapDrawableFactory.create(resources, decodeResource)
        dialDrawable.isCircular = true
        this.dial.background = dialDrawable as Drawable
        val knobBitmap = BitmapFactory.decodeResource(resources, R.drawable.knob)
        val knobDrawable: CircularBitmapDrawable = CircularBitmapDrawableFactory.create(resources, knobBitmap)
        knobDrawable.isCircular = true
        this.knob.background = knobDrawable as Drawable
    }

    private fun initToolbar() {
        toolbar.menu.clear()
        toolbar.inflateMenu(2131689475)
        editCodeItem = toolbar.menu.findItem(R.id.edit_menu)
        forgotPasswordItem = toolbar.menu.findItem(R.id.forgotten_password_menu)
        fingerprintItem = toolbar.menu.findItem(R.id.fingerprint_menu)
        if ((!hasFingerprintHardware(requireActivity()))) {
            toolbar.menu.removeItem(R.id.fingerprint_menu)
        }
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.edit_menu -> {
                    showEditDialog()
                }
                R.id.fingerprint_menu -> {
                    showFingerprintDialog()
                }
                R.id.forgotten_password_menu -> {
                    showForgottenPasswordDialog()
                }
            }
            false
        }
    }

    private fun initListeners() {
        lockDialBackground.setOnClickListener { presenter?.onPasswordEntered(passwordTextInputEditText.text.toString()) }
        passwordTextInputEditText.setOnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == 66 || actionId == EditorInfo.IME_ACTION_DONE) {
                presenter?.onPasswordEntered(passwordTextInputEditText.text.toString())
            }
            false
        }
        passwordTextInputEditText.addTextChangedListener(textWatcher)
        passwordTextInputEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                dismissSoftKeyboard()
            }
        }
    }

    private fun saveCurrentSoftKeyboardInputMode() {
        currentSoftInputMode = requireActivity().window.attributes.softInputMode
    }

    private fun setSoftKeyboardInputMode() {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onStart() {
        super.onStart()
        requestFocus()
        clearPasswordField()
    }

    private fun requestFocus() {
        coordinator.requestFocus()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onAttach()
        presenter?.onStart()
        presenter?.onResume()
        if (showFingerprintDialogOnResume) {
            showFingerprintDialog()
        }
        slideInTopWithBottom()
        dismissSoftKeyboard()
    }

    private fun slideInTopWithBottom() {
        val loadAnimation = AnimationUtils.loadAnimation(context, 2130772007)
        loadAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                slideInLockCircle()
                slideInBottom()
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        top.startAnimation(loadAnimation)
    }

    private fun slideInLockCircle() {
        val loadAnimation = AnimationUtils.loadAnimation(context, 2130772004)
        circle.startAnimation(loadAnimation)
    }

    private fun slideInBottom() {
        val loadAnimation = AnimationUtils.loadAnimation(context, 2130772006)
        bottom.startAnimation(loadAnimation)
    }

    private fun spinCircle() {
        if (isSpinning) {
            return
        }
        val random = Random()
        val steps = random.nextInt(MAX_RAND) - MIN_RAND
        var toDegrees = fromDegrees + steps * STEP_DEGREES

        if (!random.nextBoolean()) {
            toDegrees = fromDegrees - steps * STEP_DEGREES
        }

        val rotateAnimation = RotateAnimation(
            fromDegrees.toFloat(), toDegrees.toFloat(), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 500
        rotateAnimation.interpolator = AccelerateDecelerateInterpolator()
        rotateAnimation.fillAfter = true
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isSpinning = true
            }

            override fun onAnimationEnd(animation: Animation) {
                isSpinning = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        fromDegrees = toDegrees
        knob.startAnimation(rotateAnimation)
    }

    override fun dismiss(callback: SlideOffsetSettler.PasswordView.ActivityAttacher?) {
        val activity: PrireRoActivity? = super.getActivity() as PrireRoActivity?
        blinkGreenOneTime {
            slideOutTopWithBottom {
                if (activity != null) {
                    restoreSoftInputMode(activity)
                    hideFingerprintIfPresent()
                    hideKeyboard()
                    activity.onAppUnlocked()
                    dismiss()
                    callback?.attach(activity)
                }
            }
        }
    }

    private fun restoreSoftInputMode(activity: PrireRoActivity) {
        activity.window.setSoftInputMode(currentSoftInputMode)
    }

    private fun blinkGreenOneTime(onEnd: LockContract.AnimationCallback) {
        blink.background = DrawableLoader.getDrawable(resources, R.drawable.circle, null)
        resources
        blink.backgroundTintList = ColorStateList.valueOf(-11740828)
        blink.visibility = View.VISIBLE

        val loadAnimation = AnimationUtils.loadAnimation(context, 2130771980)
        loadAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                blink.visibility = View.GONE
                onEnd.onAnimationFinished()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        blink.startAnimation(loadAnimation)
    }

    private fun slideOutTopWithBottom(onEnd: LockContract.AnimationCallback) {
        val loadAnimation = AnimationUtils.loadAnimation(context, 2130772009)
        loadAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                slideOutLockCircle()
                slideOutBottom()
            }

            override fun onAnimationEnd(animation: Animation) {
                top.visibility = View.GONE
                bottom.visibility = View.GONE
                circle.visibility = View.GONE
                onEnd.onAnimationFinished()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        top.startAnimation(loadAnimation)
    }

    private fun slideOutLockCircle() {
        val loadAnimation = AnimationUtils.loadAnimation(context, 2130772005)
        circle.startAnimation(loadAnimation)
    }

    private fun slideOutBottom() {
        val loadAnimation = AnimationUtils.loadAnimation(context, 2130772008)
        bottom.startAnimation(loadAnimation)
    }

    override fun showError(errorMessage: String) {
        passwordTextInputLayout.isErrorEnabled = true
        passwordTextInputLayout.error = errorMessage
        blinkRedThreeTimes()
    }

    override fun clearError() {
        passwordTextInputLayout.isErrorEnabled = false
        passwordTextInputLayout.error = ""
    }

    private fun blinkRedThreeTimes() {
        blink.visibility = View.VISIBLE
        val loadAnimation = AnimationUtils.loadAnimation(context, 2130771981)
        loadAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                blink.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        blink.startAnimation(loadAnimation)
    }

    override fun showFingerprintDialogOnResume(showDialogOnResume: Boolean) {
        showFingerprintDialogOnResume = showDialogOnResume
    }

    override fun disableFingerprintAuth() {
        toolbar.menu.removeItem(R.id.fingerprint_menu)
    }

    override fun disableRecoverPassword() {
        toolbar.menu.removeItem(R.id.forgotten_password_menu)
    }

    private fun hideKeyboard() {
        hideSoftKeyboard(activity as android.content.Context?, view)
    }

    override fun showToastMessage(message: String) {
        val view = view
        if (view != null) {
            view.post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
    }

    override fun showAlertText(text: String) {
        alert.visibility = View.VISIBLE
        alert.text = text
    }

    override fun showForgotPasswordText(text: String) {
        forgotPasswordItem.title = text
    }

    override fun showFingerprintText(text: String) {
        fingerprintItem.title = text
    }

    override fun showPasswordHint(text: String) {
        passwordTextInputLayout.hint = text
    }

    override fun showEditCodeText(text: String) {
        editCodeItem.title = text
    }

    override fun hidePasswordField() {
        passwordTextInputLayout.visibility = View.GONE
    }

    override fun disableTouchListener() {
        lockDialBackground.setOnClickListener(null)
    }

    override fun setToolbarMenuResetMode() {
        toolbar.menu.removeItem(R.id.fingerprint_menu)
        toolbar.menu.removeItem(R.id.edit_menu)
    }

    fun sendResetEmailTap() {
        presenter?.onRecoveryRequested(false)
    }

    private fun showForgottenPasswordDialog() {
        hideSoftKeyboard(activity as android.content.Context?, view)

        val dialog = ResetLockDialog.newInstance()
        dialog.show(childFragmentManager, "app_lock_forgotten_dialog")
    }

    private fun showFingerprintDialog() {
        if (!isFingerprintDialogDisplayed()) {
            hideSoftKeyboard(activity as android.content.Context?, view)

            val dialog = FingerprintDialog.newInstance()
            this.fingerprintView = dialog
            dialog.show(childFragmentManager)
        }
    }

    private fun isFingerprintDialogDisplayed(): Boolean {
        return childFragmentManager.findFragmentByTag("fingerprint_dialog") != null
    }

    private fun hideFingerprintIfPresent() {
        fingerprintView?.hide()
    }

    private fun showEditDialog() {
        hideSoftKeyboard(activity as android.content.Context?, view)

        val dialog = EditLockDialog.newInstance()
        dialog.setOnDismissListener { _ ->
            presenter?.onAttach()
        }
        dialog.show(childFragmentManager, "app_lock_settings")
    }

    private fun clearPasswordField() {
        passwordTextInputEditText.setText("")
    }

    private fun dismissSoftKeyboard() {
        hideSoftKeyboard(activity as android.content.Context?, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lockDialBackground.setOnClickListener(null)
        passwordTextInputEditText.setOnEditorActionListener(null)
        passwordTextInputEditText.removeTextChangedListener(textWatcher)
        passwordTextInputEditText.onFocusChangeListener = null
        passwordTextInputEditText.setText(null)
    }
}
