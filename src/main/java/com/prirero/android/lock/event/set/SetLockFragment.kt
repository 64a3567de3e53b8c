package com.prirero.android.lock.event.set

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.renderscript.RenderScript
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.eventlist.EventListFragment
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.lock.data.LockFieldType
import com.prirero.android.lock.data.LockType

import app.App
import app.AppDependencies
import app.ImageLoader.Companion.loadImage
import app.SlideState
import common.DeviceInfo
import common.TranslationHelper
import o.BlurKit as RenderScriptHolder
import o.BlurTransformation
import o.RumEventSerializer as SetLockPresenterImpl
import o.hideKeyboard as hideSoftKeyboard
import common.Checkpoint
import common.ClassResolver
import common.DecodeState
import o.PasswordField
import o.PasswordField as LockEditText

class SetLockFragment : DialogFragment(), SlideState.LockView {

    private lateinit var blurredBackground: ImageView
    private lateinit var toolbar: Toolbar
    private lateinit var eventImage: ImageView
    private lateinit var eventName: TextView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var passwordConfirmTextInputLayout: TextInputLayout
    private lateinit var passwordTextInputEditText: LockEditText
    private lateinit var passwordConfirmTextInputEditText: LockEditText
    private lateinit var okButton: FloatingActionButton
    private lateinit var bottom: RelativeLayout
    private lateinit var eventListItem: MenuItem

    private var mainToolbarView: View? = null
    private var hideMainToolbarListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private lateinit var actionListener: SlideState.PairCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runtime integrity checks: each compares a stored pair of values and crashes on a mismatch
        val stampClassChars = charArrayOf()
        val stampClassOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 152
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val stampClassLength = 22 - compareToZero(degrees)
        val stampClassShift = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19
        val stampClassOut = arrayOfNulls<Any>(1)
        decodeChars(stampClassChars, true, stampClassOffset, stampClassLength, stampClassShift, stampClassOut)
        val stampClassName = stampClassOut[0] as String
        val stampMethodChars = charArrayOf()
        val stampMethodOffset = 156 - compareToZero(TypedValue.complexToFloat(0))
        val stampMethodLength = 14 - TextUtils.indexOf("", '0')
        val stampMethodShift = Color.argb(0, 0, 0, 0) + 11
        val stampMethodOut = arrayOfNulls<Any>(1)
        decodeChars(stampMethodChars, true, stampMethodOffset, stampMethodLength, stampMethodShift, stampMethodOut)
        val stampMethodName = stampMethodOut[0] as String
        val fieldKey: Byte = 54

        val firstPair: Array<Any?>
        val firstStale = try {
            val owner = ClassResolver.resolve((ViewConfiguration.getEdgeSlop() shr 16) + 65,
                Drawable.resolveOpacity(0, 0).toChar(), AndroidCharacter.getMirror('0').code - 45) as Class<*>
            val key = (-memberNameTable[15]).toByte()
            val stored = owner.getField(decodeMemberName(key.toInt(), (key - 5).toByte(), memberNameTable[106].toInt()))
                .getLong(null)
            stored == -1L || stored + 2013L < readStamp(stampClassName, stampMethodName)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        if (!firstStale) {
            val owner = ClassResolver.resolve(65 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                KeyEvent.getDeadChar(0, 0).toChar(), 3 - View.combineMeasuredStates(0, 0)) as Class<*>
            firstPair = owner.getField(decodeMemberName((memberNameTable[106] - 1).toByte().toInt(), fieldKey,
                (-memberNameTable[61]).toByte().toInt())).get(null) as Array<Any?>
        } else {
            val instance = invokeUnwrapped {
                val index = (Process.myPid() shr 22) + 103
                val tag = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 36071).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                (ClassResolver.resolve(index, tag, 17 - compareToZero(zoomControlsTimeout)) as Class<*>)
                    .getDeclaredConstructor().newInstance()
            }
            val intValue = invokeUnwrapped {
                val owner = ClassResolver.resolve((ViewConfiguration.getEdgeSlop() shr 16) + 65,
                    View.MeasureSpec.getMode(0).toChar(),
                    3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)) as Class<*>
                val key = (memberNameTable[106] - 1).toByte()
                owner.getMethod(decodeMemberName(key.toInt(), fieldKey, (-memberNameTable[61]).toByte().toInt()),
                    ClassResolver.resolve((ViewConfiguration.getTouchSlop() shr 8) + 68,
                        (20522 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        9 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>)
                    .invoke(null, instance) as Int
            }
            firstPair = arrayOf<Any?>(IntArray(1), IntArray(1))
            (firstPair[0] as IntArray)[0] = 0
            (firstPair[1] as IntArray)[0] = intValue
            val owner = ClassResolver.resolve(65 - (ViewConfiguration.getPressedStateDuration() shr 16),
                Color.alpha(0).toChar(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3) as Class<*>
            owner.getField(decodeMemberName((memberNameTable[106] - 1).toByte().toInt(), fieldKey,
                (-memberNameTable[61]).toByte().toInt())).set(null, firstPair)
            val stamp = try {
                readStamp(stampClassName, stampMethodName)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampOwner = ClassResolver.resolve(ExpandableListView.getPackedPositionChild(0L) + 66,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                3 - View.combineMeasuredStates(0, 0)) as Class<*>
            val key = (-memberNameTable[15]).toByte()
            stampOwner.getField(decodeMemberName(key.toInt(), (key - 5).toByte(), memberNameTable[106].toInt()))
                .set(null, stamp)
        }
        val firstExpected = (firstPair[1] as IntArray)[0]
        val firstActual = (firstPair[0] as IntArray)[0]
        if (firstActual != firstExpected) {
            Checkpoint(firstActual, firstExpected, 4096)
            Toast.makeText(null, firstActual + (null as Int?)!!, 1).show()
        }

        run secondCheck@{
            val secondPair: Array<Any?>
            val secondStale = try {
                val index = 77 - KeyEvent.normalizeMetaState(0)
                val tag = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                val complexToFloat = TypedValue.complexToFloat(0)
                val stored = (ClassResolver.resolve(index, tag, compareToZero(complexToFloat) + 8) as Class<*>)
                    .getField(decodeMemberName(memberNameTable[106].toInt(), memberNameTable[62],
                        (-memberNameTable[6]).toByte().toInt())).getLong(null)
                stored == -1L || stored + 1865L < readStamp(stampClassName, stampMethodName)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (!secondStale) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val owner = ClassResolver.resolve(compareToZero(elapsedCpuTime) + 76,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 8) as Class<*>
                secondPair = owner.getField(decodeMemberName(memberNameTable[29].toInt(), memberNameTable[7],
                    (-memberNameTable[63]).toByte().toInt())).get(null) as Array<Any?>
            } else {
                val holderChars = charArrayOf()
                val holderOffset = ExpandableListView.getPackedPositionChild(0L) + 153
                val holderLength = 26 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val holderShift = 4 - TextUtils.lastIndexOf("", '0', 0)
                val holderOut = arrayOfNulls<Any>(1)
                decodeChars(holderChars, true, holderOffset, holderLength, holderShift, holderOut)
                val holder = Class.forName(holderOut[0] as String)
                val getterChars = charArrayOf()
                val getterOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 159
                val getterLength = Color.blue(0) + 18
                val getterShift = 16 - KeyEvent.keyCodeFromString("")
                val getterOut = arrayOfNulls<Any>(1)
                decodeChars(getterChars, false, getterOffset, getterLength, getterShift, getterOut)
                var context = holder.getMethod(getterOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@secondCheck
                }
                val intValue = invokeUnwrapped { readInstanceKey() }
                secondPair = invokeUnwrapped {
                    (ClassResolver.resolve((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 77,
                        Color.blue(0).toChar(), TextUtils.lastIndexOf("", '0') + 9) as Class<*>)
                        .getMethod(decodeMemberName(memberNameTable[106].toInt(), memberNameTable[62],
                            (-memberNameTable[6]).toByte().toInt()), Context::class.java, Int::class.java)
                        .invoke(null, context, intValue) as Array<Any?>
                }
                val index = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 77
                val tag = TextUtils.getTrimmedLength("").toChar()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val owner = ClassResolver.resolve(index, tag, 8 - compareToZero(complexToFraction)) as Class<*>
                owner.getField(decodeMemberName(memberNameTable[29].toInt(), memberNameTable[7],
                    (-memberNameTable[63]).toByte().toInt())).set(null, secondPair)
                val stamp = try {
                    readStamp(stampClassName, stampMethodName)
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampIndex = AndroidCharacter.getMirror('0').code + 29
                val stampTag = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val stampOwner = ClassResolver.resolve(stampIndex, stampTag,
                    compareToZero(packedPositionForChild) + 9) as Class<*>
                stampOwner.getField(decodeMemberName(memberNameTable[106].toInt(), memberNameTable[62],
                    (-memberNameTable[6]).toByte().toInt())).set(null, stamp)
            }
            val secondExpected = (secondPair[1] as IntArray)[0]
            val secondActual = (secondPair[0] as IntArray)[0]
            if (secondActual != secondExpected) {
                Checkpoint(secondActual, secondExpected, 512)
                Toast.makeText(null, secondActual + (null as Int?)!!, 1).show()
            }
        }

        run thirdCheck@{
            val thirdPair: Array<Any?>
            val thirdStale = try {
                val owner = ClassResolver.resolve((Process.myPid() shr 22) + 77,
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    8 - View.MeasureSpec.getMode(0)) as Class<*>
                val key = (memberNameTable[106] - 1).toByte()
                val stored = owner.getField(decodeMemberName(key.toInt(), fieldKey,
                    (-memberNameTable[61]).toByte().toInt())).getLong(null)
                stored == -1L || stored + 1951L < readStamp(stampClassName, stampMethodName)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (!thirdStale) {
                val index = (ViewConfiguration.getPressedStateDuration() shr 16) + 77
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val owner = ClassResolver.resolve(index, (compareToZero(elapsedRealtime) - 1).toChar(),
                    7 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>
                val key = (-memberNameTable[63]).toByte()
                val key1 = memberNameTable[9]
                thirdPair = owner.getField(decodeMemberName(key.toInt(), key1,
                    (key1.toInt() or 0x34).toByte().toInt())).get(null) as Array<Any?>
            } else {
                val holderChars = charArrayOf()
                val holderOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 152
                val holderLength = View.getDefaultSize(0, 0) + 26
                val holderShift = 5 - View.MeasureSpec.getMode(0)
                val holderOut = arrayOfNulls<Any>(1)
                decodeChars(holderChars, true, holderOffset, holderLength, holderShift, holderOut)
                val holder = Class.forName(holderOut[0] as String)
                val getterChars = charArrayOf()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val getterOffset = 160 - compareToZero(elapsedRealtime)
                val getterLength = 18 - KeyEvent.keyCodeFromString("")
                val getterShift = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16
                val getterOut = arrayOfNulls<Any>(1)
                decodeChars(getterChars, false, getterOffset, getterLength, getterShift, getterOut)
                var context = holder.getMethod(getterOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@thirdCheck
                }
                val intValue = invokeUnwrapped { readInstanceKey() }
                thirdPair = invokeUnwrapped {
                    val index = View.getDefaultSize(0, 0) + 77
                    val maxVolume = AudioTrack.getMaxVolume()
                    val owner = ClassResolver.resolve(index, (compareToZero(maxVolume) - 1).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 8) as Class<*>
                    val key = (-memberNameTable[63]).toByte()
                    val key1 = memberNameTable[9]
                    owner.getMethod(decodeMemberName(key.toInt(), key1, (key1.toInt() or 0x34).toByte().toInt()),
                        Context::class.java, Int::class.java).invoke(null, context, intValue) as Array<Any?>
                }
                val owner = ClassResolver.resolve(77 - View.resolveSize(0, 0),
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    8 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)) as Class<*>
                val key = (-memberNameTable[63]).toByte()
                val key1 = memberNameTable[9]
                owner.getField(decodeMemberName(key.toInt(), key1, (key1.toInt() or 0x34).toByte().toInt()))
                    .set(null, thirdPair)
                val stamp = try {
                    readStamp(stampClassName, stampMethodName)
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampOwner = ClassResolver.resolve(125 - AndroidCharacter.getMirror('0').code,
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), Color.green(0) + 8) as Class<*>
                stampOwner.getField(decodeMemberName((memberNameTable[106] - 1).toByte().toInt(), fieldKey,
                    (-memberNameTable[61]).toByte().toInt())).set(null, stamp)
            }
            val thirdExpected = (thirdPair[1] as IntArray)[0]
            val thirdActual = (thirdPair[0] as IntArray)[0]
            if (thirdActual != thirdExpected) {
                Checkpoint(thirdActual, thirdExpected, 4)
                Toast.makeText(null, thirdActual + (null as Int?)!!, 1).show()
            }
        }

        val fourthPair: Array<Any?>
        val fourthStale = try {
            val index = 77 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val owner = ClassResolver.resolve(index, (1 - compareToZero(elapsedRealtimeNanos)).toChar(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 8) as Class<*>
            val key = (-memberNameTable[15]).toByte()
            val stored = owner.getField(decodeMemberName(key.toInt(), (key - 5).toByte(), memberNameTable[106].toInt()))
                .getLong(null)
            stored == -1L || stored + 1858L < readStamp(stampClassName, stampMethodName)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        if (!fourthStale) {
            val index = 77 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val owner = ClassResolver.resolve(index, (compareToZero(zoomControlsTimeout) - 1).toChar(),
                8 - Color.blue(0)) as Class<*>
            val key = memberNameTable[9]
            val key1 = key
            fourthPair = owner.getField(decodeMemberName(key.toInt(), key1, (key1.toInt() or 0x52).toByte().toInt()))
                .get(null) as Array<Any?>
        } else {
            val intValue = invokeUnwrapped { readInstanceKey() }
            fourthPair = invokeUnwrapped {
                val owner = ClassResolver.resolve((ViewConfiguration.getTouchSlop() shr 8) + 77,
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 8) as Class<*>
                val key = (-memberNameTable[63]).toByte()
                val key1 = memberNameTable[9]
                owner.getMethod(decodeMemberName(key.toInt(), key1, (key1.toInt() or 0x34).toByte().toInt()),
                    Int::class.java).invoke(null, intValue) as Array<Any?>
            }
            val index = 77 - Color.argb(0, 0, 0, 0)
            val tag = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val owner = ClassResolver.resolve(index, tag, compareToZero(globalActionKeyTimeout) + 7) as Class<*>
            val key = memberNameTable[9]
            val key1 = key
            owner.getField(decodeMemberName(key.toInt(), key1, (key1.toInt() or 0x52).toByte().toInt()))
                .set(null, fourthPair)
            val stamp = try {
                readStamp(stampClassName, stampMethodName)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val uptimeMillis = SystemClock.uptimeMillis()
            val stampOwner = ClassResolver.resolve(78 - compareToZero(uptimeMillis),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                ImageFormat.getBitsPerPixel(0) + 9) as Class<*>
            val stampKey = (-memberNameTable[15]).toByte()
            stampOwner.getField(decodeMemberName(stampKey.toInt(), (stampKey - 5).toByte(),
                memberNameTable[106].toInt())).set(null, stamp)
        }
        val fourthExpected = (fourthPair[1] as IntArray)[0]
        val fourthActual = (fourthPair[0] as IntArray)[0]
        if (fourthActual != fourthExpected) {
            ArrayList<String?>().add(fourthPair[2] as String?)
            val codes = IntArray(fourthActual)
            val lastIndex = fourthActual - 1
            codes[lastIndex] = 1
            Toast.makeText(null, codes[fourthActual * lastIndex % 2 - 1], 1).show()
        }

        run fifthCheck@{
            val fifthPair: Array<Any?>
            val fifthStale = try {
                val owner = ClassResolver.resolve(85 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    KeyEvent.normalizeMetaState(0).toChar(),
                    18 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>
                val key = (-memberNameTable[15]).toByte()
                val stored = owner.getField(decodeMemberName(key.toInt(), (key - 5).toByte(),
                    memberNameTable[106].toInt())).getLong(null)
                stored == -1L || stored + 1967L < readStamp(stampClassName, stampMethodName)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (!fifthStale) {
                val owner = ClassResolver.resolve((ViewConfiguration.getJumpTapTimeout() shr 16) + 85,
                    Color.blue(0).toChar(), View.MeasureSpec.getMode(0) + 18) as Class<*>
                fifthPair = owner.getField(decodeMemberName((memberNameTable[106] - 1).toByte().toInt(), fieldKey,
                    (-memberNameTable[61]).toByte().toInt())).get(null) as Array<Any?>
            } else {
                val holderChars = charArrayOf()
                val holderOffset = 152 - View.combineMeasuredStates(0, 0)
                val holderLength = 26 - View.getDefaultSize(0, 0)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val holderShift = compareToZero(elapsedRealtime) + 4
                val holderOut = arrayOfNulls<Any>(1)
                decodeChars(holderChars, true, holderOffset, holderLength, holderShift, holderOut)
                val holder = Class.forName(holderOut[0] as String)
                val getterChars = charArrayOf()
                val getterOffset = Color.alpha(0) + 159
                val getterLength = 18 - View.resolveSize(0, 0)
                val getterShift = 16 - View.combineMeasuredStates(0, 0)
                val getterOut = arrayOfNulls<Any>(1)
                decodeChars(getterChars, false, getterOffset, getterLength, getterShift, getterOut)
                var context = holder.getMethod(getterOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@fifthCheck
                }
                val intValue = invokeUnwrapped { readInstanceKey() }
                fifthPair = invokeUnwrapped {
                    val classKey = (-symbolTable[56]).toByte()
                    val owner = Class.forName(decodeSymbol(classKey, classKey.toInt(), symbolTable[24].toInt()))
                    val methodKey = symbolTable[24]
                    val methodName = decodeSymbol(methodKey, methodKey.toInt(), (-symbolTable[56]).toByte().toInt())
                    val typeKey = stringTable[25]
                    val typeKey1 = stringTable[7]
                    val typeKey2 = stringTable[25]
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeString(typeKey.toInt(), typeKey1, typeKey2.toInt(), typeOut)
                    val parameterTypes = arrayOf<Class<*>>(Class.forName(typeOut[0] as String),
                        Int::class.java, Int::class.java)
                    owner.getMethod(methodName, *parameterTypes).invoke(null, context, intValue, 4) as Array<Any?>
                }
                val index = TextUtils.indexOf("", "", 0, 0) + 85
                val tag = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val owner = ClassResolver.resolve(index, tag, compareToZero(packedPositionForGroup) + 18) as Class<*>
                owner.getField(decodeMemberName((memberNameTable[106] - 1).toByte().toInt(), fieldKey,
                    (-memberNameTable[61]).toByte().toInt())).set(null, fifthPair)
                val stamp = try {
                    readStamp(stampClassName, stampMethodName)
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampOwner = ClassResolver.resolve(84 - ExpandableListView.getPackedPositionChild(0L),
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    18 - TextUtils.getOffsetAfter("", 0)) as Class<*>
                val key = (-memberNameTable[15]).toByte()
                stampOwner.getField(decodeMemberName(key.toInt(), (key - 5).toByte(), memberNameTable[106].toInt()))
                    .set(null, stamp)
            }
            val fifthExpected = (fifthPair[1] as IntArray)[0]
            val fifthActual = (fifthPair[0] as IntArray)[0]
            if (fifthActual != fifthExpected) {
                val list = ArrayList<Any?>()
                val written = invokeUnwrapped {
                    (ClassResolver.resolve(MotionEvent.axisFromString("") + 1228,
                        ExpandableListView.getPackedPositionGroup(0L).toChar(), Color.green(0) + 48) as Class<*>)
                        .getMethod("write", Array<Any>::class.java).invoke(null, *arrayOf<Any?>(fifthPair))
                }
                list.add(written)
                val reported = invokeUnwrapped {
                    (ClassResolver.resolve(1227 - Drawable.resolveOpacity(0, 0), Color.red(0).toChar(),
                        TextUtils.indexOf("", "", 0) + 48) as Class<*>)
                        .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        .invoke(null, *arrayOf<Any?>(fifthPair))
                }
                list.add(reported)
                val codes = IntArray(fifthActual)
                val lastIndex = fifthActual - 1
                codes[lastIndex] = 1
                Toast.makeText(null, codes[fifthActual * lastIndex % 2 - 1], 1).show()
            }
        }

        super.onCreate(savedInstanceState)

        setDialogFullScreen()

        actionListener = SetLockPresenterImpl(this)
    }

    // Rethrows the cause of a failed reflective call when there is one
    private inline fun <T> invokeUnwrapped(block: () -> T): T {
        try {
            return block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    private fun readInstanceKey(): Int {
        val classKey = stringTable[9]
        val classKey1 = (stringTable[1] + 1).toByte()
        val classKey2 = (-stringTable[32]).toByte()
        val classOut = arrayOfNulls<Any>(1)
        decodeString(classKey.toInt(), classKey1, classKey2.toInt(), classOut)
        val owner = Class.forName(classOut[0] as String)
        val methodKey = stringTable[9]
        val methodKey1 = (STRING_TABLE_KEY and 0x3e).toByte()
        val methodOut = arrayOfNulls<Any>(1)
        decodeString(methodKey.toInt(), (methodKey.toInt() or 0x14).toByte(), methodKey1.toInt(), methodOut)
        return owner.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
    }

    private fun setDialogFullScreen() {
        setStyle(STYLE_NO_FRAME, R.style.Theme_PrireRo_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_lock_new, container, true)

        blurredBackground = view.findViewById<ImageView>(R.id.blurred_view)!!
        toolbar = view.findViewById<Toolbar>(R.id.header_layout)!!
        eventImage = view.findViewById<ImageView>(R.id.event_icon)!!
        eventName = view.findViewById<TextView>(R.id.event_name)!!
        title = view.findViewById<TextView>(R.id.lock_title)!!
        subtitle = view.findViewById<TextView>(R.id.lock_description)!!
        passwordTextInputLayout = view.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!
        passwordConfirmTextInputLayout = view.findViewById<TextInputLayout>(R.id.passwordConfirmTextInputLayout)!!
        passwordTextInputEditText = view.findViewById<PasswordField>(R.id.password)!!
        passwordConfirmTextInputEditText = view.findViewById<PasswordField>(R.id.password_confirm)!!
        okButton = view.findViewById<FloatingActionButton>(R.id.ok_button)!!
        bottom = view.findViewById<RelativeLayout>(R.id.bottom_sheet)!!

        mainToolbarView = activity!!.findViewById(R.id.main_toolbar)

        initBlurredBackground()
        initToolbar()
        initListeners()
        initValues()
        setSoftKeyboardInputMode()

        return view
    }

    private fun initBlurredBackground() {
        val config = ThemeHelper.getInstance().themeConfig().default
        val backgroundColor = config.get("navigation_bar").get("background_color").asText()

        try {
            val app = App.instance
            if (RenderScriptHolder.instance == null) {
                val holder = RenderScriptHolder()
                RenderScriptHolder.instance = holder
                holder.renderScript = RenderScript.create(app)
            }

            val url = if (DeviceInfo.isTablet(App.instance)) {
                "file:///android_asset/theme/background_tablet.png"
            } else {
                "file:///android_asset/theme/background_phone.png"
            }

            Glide.with(requireContext())
                .asDrawable()
                .load(Uri.parse(url))
                .transform(BlurTransformation(requireContext()))
                .into(blurredBackground)
        } catch (ex: IllegalArgumentException) {
            blurredBackground.background = ColorDrawable(Color.parseColor(backgroundColor))
        }
    }

    private fun initToolbar() {
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.menu_lock)
        toolbar.menu.removeItem(R.id.forgotten_password_menu)
        toolbar.menu.removeItem(R.id.fingerprint_menu)
        eventListItem = toolbar.menu.findItem(R.id.events_list_menu)

        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.events_list_menu) {
                showEventList()
            }
            false
        }
    }

    private fun initListeners() {
        okButton.setOnClickListener {
            val p1 = passwordTextInputEditText.text.toString()
            val p2 = passwordConfirmTextInputEditText.text.toString()
            actionListener.accept(p1, p2)
        }

        passwordConfirmTextInputEditText.setOnEditorActionListener { _, actionType, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionType == EditorInfo.IME_ACTION_DONE) {
                val p1 = passwordTextInputEditText.text.toString()
                val p2 = passwordConfirmTextInputEditText.text.toString()
                actionListener.accept(p1, p2)
            }
            false
        }
    }

    private fun setSoftKeyboardInputMode() {
        activity!!.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun initValues() {
        val event = AppDependencies.spanEventMapper.event
        val properties = event.eventLockProperties!!
        val strings = TranslationHelper.getInstance()

        setEventImage(event.imgUrl.orEmpty())
        eventName.text = event.eventName
        title.text = strings.translate(properties.lockTitle)
        subtitle.text = strings.translate(properties.lockSubtitle)
        setKeyboardLayout(LockType.fromValue(properties.lockType))
        eventListItem.title = strings.translate(EVENT_LIST_TEXT)
        passwordTextInputLayout.hint = strings.translate(PASSWORD_HINT_TEXT)
        passwordConfirmTextInputLayout.hint = strings.translate(PASSWORD_CONFIRM_HINT_TEXT)
    }

    private fun setEventImage(imageUrl: String) {
        loadImage(imageUrl, eventImage, null)
    }

    private fun setKeyboardLayout(lockType: LockType) {
        when (lockType) {
            LockType.PASSWORD -> {
                passwordTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()

                passwordConfirmTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordConfirmTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            LockType.PIN -> {
                passwordTextInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                passwordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()

                passwordConfirmTextInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                passwordConfirmTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            else -> {
                passwordTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()

                passwordConfirmTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordConfirmTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        addHideMainToolbarListener()
    }

    private fun addHideMainToolbarListener() {
        val mainToolbarView = mainToolbarView

        if (mainToolbarView != null) {
            hideMainToolbarListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (this@SetLockFragment.mainToolbarView!!.visibility == View.VISIBLE) {
                        hideToolbar()
                    }
                }
            }
            mainToolbarView.viewTreeObserver.addOnGlobalLayoutListener(hideMainToolbarListener)
        }
    }

    override fun onResume() {
        super.onResume()
        slideInBottomAndScaleUpFab()
    }

    private fun slideInBottomAndScaleUpFab() {
        val slideInBottomAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom)
        slideInBottomAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) {
                scaleUpFab()
            }

            override fun onAnimationStart(animation: Animation?) {
                okButton.visibility = View.GONE
            }

        })
        bottom.startAnimation(slideInBottomAnim)
    }

    override fun onStop() {
        super.onStop()
        removeHideMainToolbarListener()
    }

    private fun removeHideMainToolbarListener() {
        if (hideMainToolbarListener != null && mainToolbarView != null) {
            mainToolbarView!!.viewTreeObserver.removeOnGlobalLayoutListener(hideMainToolbarListener)
        }
    }

    private fun hideToolbar() {
        val activity = super.getActivity() as PrireRoActivity

        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.hide()
        }
    }

    private fun scaleUpFab() {
        val scaleUpAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_up)

        scaleUpAnim.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) { }
            override fun onAnimationEnd(animation: Animation?) { }

            override fun onAnimationStart(animation: Animation?) {
                okButton.visibility = View.VISIBLE
            }

        })

        okButton.startAnimation(scaleUpAnim)
    }

    override fun hideView() {
        val activity = super.getActivity() as PrireRoActivity?

        if (activity == null) {
            // Fragment doesn't have an activity any more, so don't do anything
        } else {
            hideKeyboard()
            activity.onEventLockSet()
            dismiss()
        }
    }

    override fun showError(lockFieldType: LockFieldType, error: String) {
        when (lockFieldType) {
            LockFieldType.PASSWORD -> {
                passwordTextInputLayout.isErrorEnabled = true
                passwordTextInputLayout.error = error
            }
            LockFieldType.CONFIRM_PASSWORD -> {
                passwordConfirmTextInputLayout.isErrorEnabled = true
                passwordConfirmTextInputLayout.error = error
            }
            else -> { }
        }
    }

    override fun clearErrors() {
        passwordTextInputLayout.isErrorEnabled = false
        passwordTextInputLayout.error = ""
        passwordConfirmTextInputLayout.isErrorEnabled = false
        passwordConfirmTextInputLayout.error = ""
    }

    private fun hideKeyboard() {
        hideSoftKeyboard(activity, view)
    }

    private fun showEventList() {
        hideSoftKeyboard(activity, view)
        NavHostFragment.findNavController(this).navigate(EventListFragment.navDirection().apply { arguments.putBoolean("openEventListFromEventLock", true) })
    }

    override fun showToastMessage(error: String) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        okButton.setOnClickListener(null)
        passwordConfirmTextInputEditText.setOnEditorActionListener(null)
        passwordTextInputEditText.text = null
        passwordConfirmTextInputEditText.text = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = SetLockFragment()

        private const val NAVIGATION_BAR: String = "navigation_bar"

        private const val BACKGROUND_COLOR: String = "background_color"

        private const val BLUR_RADIUS: Int = 25

        private const val EVENT_LIST_TEXT: String = "eventslist.title"

        private const val PASSWORD_HINT_TEXT: String = "event_lock.label.password"

        private const val PASSWORD_CONFIRM_HINT_TEXT: String = "event_lock.label.password_confirm"

        @JvmField
        val symbolTable: ByteArray = byteArrayOf()

        const val SYMBOL_TABLE_KEY: Int = 78

        @JvmField
        val memberNameTable: ByteArray = byteArrayOf()

        const val MEMBER_NAME_TABLE_KEY: Int = 195

        private var stringTable: ByteArray = byteArrayOf()

        const val STRING_TABLE_KEY: Int = 201

        private var charKey: Int = -798847151

        private fun compareToZero(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        private fun readStamp(className: String, methodName: String): Long =
            Class.forName(className).getDeclaredMethod(methodName).invoke(null) as Long

        // Decodes an obfuscated string from shifted, rotated and optionally reversed chars
        private fun decodeChars(chars: CharArray, reverse: Boolean, offset: Int, length: Int, shift: Int, out: Array<Any?>) {
            val state = DecodeState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                decoded[state.index] = state.current + offset
                decoded[state.index] = decoded[state.index] - (charKey.toLong() xor 0x3497f2ecd0628f64L).toInt()
                state.index++
            }
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    state.index++
                }
                decoded = reversed
            }
            out[0] = String(decoded)
        }

        // Decodes an obfuscated member name from memberNameTable
        private fun decodeMemberName(count: Int, first: Byte, start: Int): String {
            var index = start + 4
            val table = memberNameTable
            val length = 33 - count
            var value = first + 65
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                position = 0
                value = index + length + 2
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = table[index]
                position = next
                value = value + step + 2
            }
        }

        // Decodes an obfuscated name from symbolTable
        private fun decodeSymbol(first: Byte, count: Int, start: Int): String {
            val length = count * 48 + 5
            var value = 56 - first * 52
            val seed = start * 8 + 111
            val table = symbolTable
            val bytes = ByteArray(length)
            val last = length - 1
            run decode@{
                var step: Int
                var position: Int
                var index: Int
                if (table == null) {
                    step = last
                    position = 0
                    index = value
                } else {
                    index = value
                    value = seed
                    bytes[0] = value.toByte()
                    position = 1
                    if (0 == last) {
                        return@decode
                    }
                    step = table[index].toInt()
                }
                while (true) {
                    value = value + step - 4
                    index++
                    val current = position
                    bytes[current] = value.toByte()
                    position = current + 1
                    if (current == last) {
                        break
                    }
                    step = table[index].toInt()
                }
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated string from stringTable
        private fun decodeString(count: Int, first: Byte, start: Int, out: Array<Any?>) {
            var index = first + 4
            var value = start + 97
            val table = stringTable
            val length = 23 - count * 7
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (table == null) {
                value = index - value - 4
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value - table[index] - 4
            }
        }
    }
}
