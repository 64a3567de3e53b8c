package com.prirero.android.activation.activationpage

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.dialogs.NoInternetDialog
import com.prirero.android.eventlist.EventListFragment
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.legalrequirements.PrireRoPolicyCreator
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.dialog.EventPolicyDialog
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.navdoc.WebViewNavDoc

import app.ActivationContract
import app.BaseActivationPresenter as ActivationPresenterImpl
import com.google.android.material.textfield.TextInputEditText
import o.ActivationValueAdapter
import o.BlockCipher
import o.SyncDialogClickListener
import common.DeviceInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import common.ErrorDialogs
import common.TranslationHelper
import o.hideKeyboard
import androidx.lifecycle.LifecycleOwner
import common.Logger
import androidx.navigation.NavOptions
import o.ReflectionLookup
import androidx.core.content.ContextCompat as ResourceHelper
import o.ValueMismatchReporter
import com.google.android.material.textfield.TextInputEditText as ActivationEditText

open class ActivationPageFragment : CoreFragment(), ActivationContract.ActivationView,
    PrireRoPolicyCreator.PrireRoPolicyCheckBoxListener {
    private lateinit var presenter: ActivationContract.ActivationPresenter
    protected var activationSpinnerDataAdapters = HashMap<String, ActivationValueAdapter>()
    protected lateinit var descriptionTextView: TextView
    var isButtonEnabled = false
        protected set
    protected lateinit var button: MaterialButton
    lateinit var tintColorStateList: ColorStateList
    private var currentSoftInputMode = 0
    private var buttonBackgroundColor = 0
    private var buttonFontTextColor = 0
    protected lateinit var titleTextView: TextView
    protected lateinit var progressBar: ProgressBar
    override fun onCreate(savedInstanceState: Bundle?) {
        val classNameOutput = arrayOfNulls<Any>(1)
        decodeWideString(22 - TextUtils.getOffsetAfter("", 0), intArrayOf(), classNameOutput)
        val longSourceClassName = classNameOutput[0] as String
        val methodNameOutput = arrayOfNulls<Any>(1)
        decodeWideString(15 - Color.alpha(0), intArrayOf(), methodNameOutput)
        val longSourceMethodName = methodNameOutput[0] as String
        val stampSeed: Short = 53

        // Integrity checks: each one reuses a stored pair of values while its stored time stamp is recent,
        // otherwise computes the pair again and stores it; a differing pair makes the app crash.
        run {
            val firstCheck: Array<Any?>
            val isCached = try {
                val holder = ReflectionLookup.lookup((ViewConfiguration.getKeyRepeatDelay() shr 16) + 65,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(), 3 - Color.red(0)) as Class<*>
                val stampOffset = fieldNameData[15]
                val stamp = holder.getField(decodeFieldName(stampOffset.toInt(), (stampOffset - 5).toByte().toInt(),
                        stampSeed)).getLong(null)
                stamp != -1L && stamp + 2013L >= (Class.forName(longSourceClassName)
                        .getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (isCached) {
                val lookupId = ExpandableListView.getPackedPositionGroup(0L) + 65
                val uptimeMillis = SystemClock.uptimeMillis()
                firstCheck = (ReflectionLookup.lookup(lookupId, (uptimeMillis.compareTo(0L) - 1).toChar(),
                        Process.getGidForName("") + 4) as Class<*>)
                        .getField(decodeFieldName(28, 54, (-fieldNameData[102]).toByte().toShort()))
                        .get(null) as Array<Any?>
            } else {
                val source = try {
                    val length = PointF.length(0.0f, 0.0f)
                    val maxVolume = AudioTrack.getMaxVolume()
                    (ReflectionLookup.lookup((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 103,
                            (36072 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            KeyEvent.normalizeMetaState(0) + 16) as Class<*>).getDeclaredConstructor().newInstance()
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val computedValue = try {
                    val lookupId = KeyEvent.getModifierMetaStateMask().toByte() + 66
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val holder = ReflectionLookup.lookup(lookupId, (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 3) as Class<*>
                    holder.getMethod(decodeFieldName(28, 54, (-fieldNameData[102]).toByte().toShort()),
                            ReflectionLookup.lookup(68 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    (20522 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                    KeyEvent.normalizeMetaState(0) + 9) as Class<*>).invoke(null, source) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                firstCheck = arrayOf<Any?>(IntArray(1), IntArray(1))
                (firstCheck[0] as IntArray)[0] = 0
                (firstCheck[1] as IntArray)[0] = computedValue
                val storeLookupId = 65 - TextUtils.indexOf("", "")
                val storeLookupChar = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                val elapsedCpuTime = Process.getElapsedCpuTime()
                (ReflectionLookup.lookup(storeLookupId, storeLookupChar, 4 - elapsedCpuTime.compareTo(0L)) as Class<*>)
                        .getField(decodeFieldName(28, 54, (-fieldNameData[102]).toByte().toShort()))
                        .set(null, firstCheck)
                val now = try {
                    Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampLookupId = 65 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val stampHolder = ReflectionLookup.lookup(stampLookupId, (elapsedRealtime.compareTo(0L) - 1).toChar(),
                        2 - packedPosition.compareTo(0L)) as Class<*>
                val stampOffset = fieldNameData[15]
                stampHolder.getField(decodeFieldName(stampOffset.toInt(), (stampOffset - 5).toByte().toInt(),
                        stampSeed)).set(null, now)
            }
            val expected = (firstCheck[1] as IntArray)[0]
            val actual = (firstCheck[0] as IntArray)[0]
            if (actual != expected) {
                ValueMismatchReporter(actual, expected, 4096)
                Toast.makeText(null, actual + (null as Int?)!!, Toast.LENGTH_LONG).show()
            }
        }

        run secondCheck@{
            val checkSeed: Short = 83
            val checkValues: Array<Any?>
            val isCached = try {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val holder = ReflectionLookup.lookup(78 - globalActionKeyTimeout.compareTo(0L),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8) as Class<*>
                val nameOffset = (-fieldNameData[106]).toByte()
                val nameStart = (-fieldNameData[62]).toByte()
                val stamp = holder.getField(decodeFieldName(nameOffset.toInt(), nameStart.toInt(), checkSeed))
                        .getLong(null)
                stamp != -1L && stamp + 1982L >= (Class.forName(longSourceClassName)
                        .getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (isCached) {
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val holder = ReflectionLookup.lookup(
                        77 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        8 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                checkValues = holder.getField(decodeFieldName(fieldNameData[30].toInt(), fieldNameData[11].toInt(), 80))
                        .get(null) as Array<Any?>
            } else {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val contextClassOutput = arrayOfNulls<Any>(1)
                decodeWideString(currentThreadTimeMillis.compareTo(-1L) + 25, intArrayOf(), contextClassOutput)
                val contextSource = Class.forName(contextClassOutput[0] as String)
                val contextMethodOutput = arrayOfNulls<Any>(1)
                decodeWideString(TextUtils.getOffsetAfter("", 0) + 18, intArrayOf(), contextMethodOutput)
                var context = contextSource.getMethod(contextMethodOutput[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@secondCheck
                }
                val fragmentValue = try {
                    val valueClassOutput = arrayOfNulls<Any>(1)
                    decodeByteString(byteData[25].toShort(), byteData[9], (-byteData[32]).toByte().toInt(),
                            valueClassOutput)
                    val valueClass = Class.forName(valueClassOutput[0] as String)
                    val valueMethodOutput = arrayOfNulls<Any>(1)
                    decodeByteString((-byteData[31]).toByte().toShort(), byteData[9], (byteData[30] + 1).toByte().toInt(),
                            valueMethodOutput)
                    valueClass.getMethod(valueMethodOutput[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                checkValues = try {
                    (ReflectionLookup.lookup(77 - Color.red(0), (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            Process.getGidForName("") + 9) as Class<*>)
                            .getMethod(decodeFieldName((-fieldNameData[106]).toByte().toInt(),
                                    (-fieldNameData[62]).toByte().toInt(), checkSeed),
                                    Context::class.java, Int::class.javaPrimitiveType)
                            .invoke(null, context, fragmentValue) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val storeLookupId = 76 - TextUtils.lastIndexOf("", '0', 0)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                (ReflectionLookup.lookup(storeLookupId, (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                        8 - TextUtils.indexOf("", "")) as Class<*>)
                        .getField(decodeFieldName(fieldNameData[30].toInt(), fieldNameData[11].toInt(), 80))
                        .set(null, checkValues)
                val now = try {
                    Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampNanos = SystemClock.elapsedRealtimeNanos()
                (ReflectionLookup.lookup(78 - stampNanos.compareTo(0L), TextUtils.getCapsMode("", 0, 0).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 8) as Class<*>)
                        .getField(decodeFieldName((-fieldNameData[106]).toByte().toInt(),
                                (-fieldNameData[62]).toByte().toInt(), checkSeed))
                        .set(null, now)
            }
            val expected = (checkValues[1] as IntArray)[0]
            val actual = (checkValues[0] as IntArray)[0]
            if (actual != expected) {
                ValueMismatchReporter(actual, expected, 512)
                Toast.makeText(null, actual + (null as Int?)!!, Toast.LENGTH_LONG).show()
            }
        }

        run thirdCheck@{
            val checkValues: Array<Any?>
            val isCached = try {
                val holder = ReflectionLookup.lookup(77 - View.resolveSize(0, 0),
                        TextUtils.indexOf("", "", 0, 0).toChar(), 8 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                val stamp = holder.getField(decodeFieldName(28, 54, (-fieldNameData[102]).toByte().toShort()))
                        .getLong(null)
                stamp != -1L && stamp + 1886L >= (Class.forName(longSourceClassName)
                        .getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (isCached) {
                val holder = ReflectionLookup.lookup(77 - View.resolveSize(0, 0),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>
                val nameOffset = fieldNameData[63]
                val nameStart = fieldNameData[9]
                checkValues = holder.getField(decodeFieldName(nameOffset.toInt(), nameStart.toInt(),
                        (nameStart.toInt() or 0x1e).toByte().toShort())).get(null) as Array<Any?>
            } else {
                val contextClassOutput = arrayOfNulls<Any>(1)
                decodeWideString(ExpandableListView.getPackedPositionChild(0L) + 27, intArrayOf(), contextClassOutput)
                val contextSource = Class.forName(contextClassOutput[0] as String)
                val contextMethodOutput = arrayOfNulls<Any>(1)
                decodeWideString(Color.argb(0, 0, 0, 0) + 18, intArrayOf(), contextMethodOutput)
                var context = contextSource.getMethod(contextMethodOutput[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@thirdCheck
                }
                val fragmentValue = try {
                    val valueClassOutput = arrayOfNulls<Any>(1)
                    decodeByteString(byteData[25].toShort(), byteData[9], (-byteData[32]).toByte().toInt(),
                            valueClassOutput)
                    val valueClass = Class.forName(valueClassOutput[0] as String)
                    val valueMethodOutput = arrayOfNulls<Any>(1)
                    decodeByteString((-byteData[31]).toByte().toShort(), byteData[9], (byteData[30] + 1).toByte().toInt(),
                            valueMethodOutput)
                    valueClass.getMethod(valueMethodOutput[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                checkValues = try {
                    val holder = ReflectionLookup.lookup(ExpandableListView.getPackedPositionChild(0L) + 78,
                            AndroidCharacter.getMirror('0') - 48,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8) as Class<*>
                    val nameOffset = fieldNameData[63]
                    val nameStart = fieldNameData[9]
                    holder.getMethod(decodeFieldName(nameOffset.toInt(), nameStart.toInt(),
                            (nameStart.toInt() or 0x1e).toByte().toShort()), Context::class.java, Int::class.javaPrimitiveType)
                            .invoke(null, context, fragmentValue) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val storeHolder = ReflectionLookup.lookup(76 - TextUtils.lastIndexOf("", '0', 0),
                        View.MeasureSpec.getSize(0).toChar(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 8) as Class<*>
                val nameOffset = fieldNameData[63]
                val nameStart = fieldNameData[9]
                storeHolder.getField(decodeFieldName(nameOffset.toInt(), nameStart.toInt(),
                        (nameStart.toInt() or 0x1e).toByte().toShort())).set(null, checkValues)
                val now = try {
                    Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                (ReflectionLookup.lookup(TextUtils.indexOf("", '0', 0, 0) + 78,
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        8 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)) as Class<*>)
                        .getField(decodeFieldName(28, 54, (-fieldNameData[102]).toByte().toShort())).set(null, now)
            }
            val expected = (checkValues[1] as IntArray)[0]
            val actual = (checkValues[0] as IntArray)[0]
            if (actual != expected) {
                ValueMismatchReporter(actual, expected, 4)
                Toast.makeText(null, actual + (null as Int?)!!, Toast.LENGTH_LONG).show()
            }
        }

        run {
            val checkValues: Array<Any?>
            val isCached = try {
                val lookupId = TextUtils.indexOf("", '0') + 78
                val lookupChar = Drawable.resolveOpacity(0, 0).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val holder = ReflectionLookup.lookup(lookupId, lookupChar,
                        9 - elapsedRealtimeNanos.compareTo(0L)) as Class<*>
                val stampOffset = fieldNameData[15]
                val stamp = holder.getField(decodeFieldName(stampOffset.toInt(), (stampOffset - 5).toByte().toInt(),
                        stampSeed)).getLong(null)
                stamp != -1L && stamp + 1898L >= (Class.forName(longSourceClassName)
                        .getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (isCached) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val holder = ReflectionLookup.lookup(elapsedRealtime.compareTo(0L) + 76,
                        (1 - elapsedCpuTime.compareTo(0L)).toChar(), TextUtils.indexOf("", '0', 0) + 9) as Class<*>
                val nameByte = fieldNameData[9]
                checkValues = holder.getField(decodeFieldName(nameByte.toInt(), nameByte.toInt(), nameByte.toShort()))
                        .get(null) as Array<Any?>
            } else {
                val fragmentValue = try {
                    val valueClassOutput = arrayOfNulls<Any>(1)
                    decodeByteString(byteData[25].toShort(), byteData[9], (-byteData[32]).toByte().toInt(),
                            valueClassOutput)
                    val valueClass = Class.forName(valueClassOutput[0] as String)
                    val valueMethodOutput = arrayOfNulls<Any>(1)
                    decodeByteString((-byteData[31]).toByte().toShort(), byteData[9], (byteData[30] + 1).toByte().toInt(),
                            valueMethodOutput)
                    valueClass.getMethod(valueMethodOutput[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                checkValues = try {
                    val lookupId = (ViewConfiguration.getEdgeSlop() shr 16) + 77
                    val length = PointF.length(0.0f, 0.0f)
                    val holder = ReflectionLookup.lookup(lookupId,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            8 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                    val nameOffset = fieldNameData[63]
                    val nameStart = fieldNameData[9]
                    holder.getMethod(decodeFieldName(nameOffset.toInt(), nameStart.toInt(),
                            (nameStart.toInt() or 0x1e).toByte().toShort()), Int::class.javaPrimitiveType)
                            .invoke(null, fragmentValue) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val maxVolume = AudioTrack.getMaxVolume()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val storeHolder = ReflectionLookup.lookup(
                        78 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (1 - elapsedRealtime.compareTo(0L)).toChar(), Color.blue(0) + 8) as Class<*>
                val nameByte = fieldNameData[9]
                storeHolder.getField(decodeFieldName(nameByte.toInt(), nameByte.toInt(), nameByte.toShort()))
                        .set(null, checkValues)
                val now = try {
                    Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = ReflectionLookup.lookup(TextUtils.indexOf("", "", 0) + 77,
                        KeyEvent.keyCodeFromString("").toChar(), 7 - TextUtils.indexOf("", '0')) as Class<*>
                val stampOffset = fieldNameData[15]
                stampHolder.getField(decodeFieldName(stampOffset.toInt(), (stampOffset - 5).toByte().toInt(),
                        stampSeed)).set(null, now)
            }
            val expected = (checkValues[1] as IntArray)[0]
            val actual = (checkValues[0] as IntArray)[0]
            if (actual != expected) {
                ArrayList<String?>().add(checkValues[2] as String?)
                val marker = IntArray(actual)
                val last = actual - 1
                marker[last] = 1
                Toast.makeText(null, marker[actual * last % 2 - 1], Toast.LENGTH_LONG).show()
            }
        }

        run fifthCheck@{
            val checkValues: Array<Any?>
            val isCached = try {
                val lookupId = 84 - TextUtils.indexOf("", '0', 0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val holder = ReflectionLookup.lookup(lookupId, (1 - uptimeMillis.compareTo(0L)).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 18) as Class<*>
                val stampOffset = fieldNameData[15]
                val stamp = holder.getField(decodeFieldName(stampOffset.toInt(), (stampOffset - 5).toByte().toInt(),
                        stampSeed)).getLong(null)
                stamp != -1L && stamp + 1905L >= (Class.forName(longSourceClassName)
                        .getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (isCached) {
                checkValues = (ReflectionLookup.lookup(KeyEvent.getDeadChar(0, 0) + 85,
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        18 - TextUtils.getOffsetAfter("", 0)) as Class<*>)
                        .getField(decodeFieldName(28, 54, (-fieldNameData[102]).toByte().toShort()))
                        .get(null) as Array<Any?>
            } else {
                val contextClassOutput = arrayOfNulls<Any>(1)
                decodeWideString(26 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf(), contextClassOutput)
                val contextSource = Class.forName(contextClassOutput[0] as String)
                val uptimeMillis = SystemClock.uptimeMillis()
                val contextMethodOutput = arrayOfNulls<Any>(1)
                decodeWideString(19 - uptimeMillis.compareTo(0L), intArrayOf(), contextMethodOutput)
                var context = contextSource.getMethod(contextMethodOutput[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@fifthCheck
                }
                val fragmentValue = try {
                    val valueClassOutput = arrayOfNulls<Any>(1)
                    decodeByteString(byteData[25].toShort(), byteData[9], (-byteData[32]).toByte().toInt(),
                            valueClassOutput)
                    val valueClass = Class.forName(valueClassOutput[0] as String)
                    val valueMethodOutput = arrayOfNulls<Any>(1)
                    decodeByteString((-byteData[31]).toByte().toShort(), byteData[9], (byteData[30] + 1).toByte().toInt(),
                            valueMethodOutput)
                    valueClass.getMethod(valueMethodOutput[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                checkValues = try {
                    val targetClass = Class.forName(decodeClassName((-classNameData[72]).toByte(),
                            classNameData[36].toShort(), (-classNameData[72]).toByte().toInt()))
                    val targetMethodName = decodeClassName(classNameData[36], (-classNameData[72]).toByte().toShort(),
                            classNameData[36].toInt())
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val typeByte = byteData[25]
                    val typeNameOutput = arrayOfNulls<Any>(1)
                    decodeByteString(37, typeByte, typeByte.toInt(), typeNameOutput)
                    parameterTypes[0] = Class.forName(typeNameOutput[0] as String)
                    parameterTypes[1] = Int::class.javaPrimitiveType
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    targetClass.getMethod(targetMethodName, *parameterTypes)
                            .invoke(null, context, fragmentValue, 4) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val storeLookupId = (Process.myPid() shr 22) + 85
                val storeLookupChar = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                (ReflectionLookup.lookup(storeLookupId, storeLookupChar,
                        19 - currentThreadTimeMillis.compareTo(-1L)) as Class<*>)
                        .getField(decodeFieldName(28, 54, (-fieldNameData[102]).toByte().toShort()))
                        .set(null, checkValues)
                val now = try {
                    Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = ReflectionLookup.lookup((ViewConfiguration.getJumpTapTimeout() shr 16) + 85,
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(), Color.rgb(0, 0, 0) + 16777234) as Class<*>
                val stampOffset = fieldNameData[15]
                stampHolder.getField(decodeFieldName(stampOffset.toInt(), (stampOffset - 5).toByte().toInt(),
                        stampSeed)).set(null, now)
            }
            val expected = (checkValues[1] as IntArray)[0]
            val actual = (checkValues[0] as IntArray)[0]
            if (actual != expected) {
                val results = ArrayList<Any?>()
                val firstResult = try {
                    val args = arrayOf<Any?>(checkValues)
                    (ReflectionLookup.lookup(1227 - Color.alpha(0), (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            TextUtils.indexOf("", "") + 48) as Class<*>)
                            .getMethod("write", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                results.add(firstResult)
                val secondResult = try {
                    val args = arrayOf<Any?>(checkValues)
                    val lookupId = View.MeasureSpec.getMode(0) + 1227
                    val lookupChar = (MotionEvent.axisFromString("") + 1).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    (ReflectionLookup.lookup(lookupId, lookupChar,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 48) as Class<*>)
                            .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                results.add(secondResult)
                val marker = IntArray(actual)
                val last = actual - 1
                marker[last] = 1
                Toast.makeText(null, marker[actual * last % 2 - 1], Toast.LENGTH_LONG).show()
            }
        }

        super.onCreate(savedInstanceState)
        buttonBackgroundColor = ResourceHelper.getColor(requireContext(), 2131100060)
        buttonFontTextColor = ResourceHelper.getColor(requireContext(), android.R.color.white)
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), IntArray(0))
        val colors = intArrayOf(buttonBackgroundColor, ResourceHelper.getColor(requireContext(), 2131099676))
        tintColorStateList = ColorStateList(states, colors)
        presenter = ActivationPresenterImpl(this)
        presenter.onStart()
    }

    override fun onStart() {
        super.onStart()
        view?.isClickable = true
        saveCurrentSoftKeyboardInputMode()
        setSoftKeyboardInputMode()
        enableLockScreenInPortrait()
    }

    private fun saveCurrentSoftKeyboardInputMode() {
        currentSoftInputMode = activity?.window?.attributes?.softInputMode ?: 0
    }

    private fun setSoftKeyboardInputMode() {
        // keyboard always hidden, window panned when it shows
        activity?.window?.setSoftInputMode(35)
    }

    open fun enableLockScreenInPortrait() {
        if (!DeviceInfo.isTablet(requireContext())) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard(requireContext(), view)
        disableLockScreenInPortrait()
        restoreSoftInputMode(activity!! as PrireRoActivity)
    }

    private fun restoreSoftInputMode(prireRoActivity: PrireRoActivity?) {
        prireRoActivity?.window?.setSoftInputMode(currentSoftInputMode)
    }

    open fun disableLockScreenInPortrait() {
        if (!DeviceInfo.isTablet(requireContext())) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun displayTitleText(title: String) {
        titleTextView.text = title
    }

    override fun displayDescriptionText(description: String) {
        descriptionTextView.text = description
    }

    override fun displayButtonText(text: String) {
        button.text = text
        button.contentDescription = text
    }

    override fun enableButton() {
        isButtonEnabled = true
        button.isEnabled = true
        button.backgroundTintList = tintColorStateList
    }

    override fun disableButton() {
        isButtonEnabled = false
        button.isEnabled = false
        button.backgroundTintList = tintColorStateList
    }

    override fun showButton() {
        button.visibility = View.VISIBLE
    }

    override fun hideButton() {
        button.visibility = View.GONE
    }

    override fun setButtonColor(buttonColor: Int) {
        buttonBackgroundColor = buttonColor
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), IntArray(0))
        val colors = intArrayOf(buttonColor, ResourceHelper.getColor(requireContext(), 2131099676))
        tintColorStateList = ColorStateList(states, colors)
    }

    override fun setButtonFontColor(buttonFontColor: Int) {
        buttonFontTextColor = buttonFontColor
    }

    override fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    protected fun createPrireRoPolicyView(legalRequirements: ArrayList<LegalRequirement>): View {
        return PrireRoPolicyCreator(requireActivity(), this).createPrireRoPolicyView(legalRequirements)
    }

    private fun createTextLabel(label: String): TextView {
        val textView = TextView(requireActivity())
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins((Resources.getSystem().displayMetrics.density * 35.0f).toInt(),
                (Resources.getSystem().displayMetrics.density * 20.0f).toInt(),
                (Resources.getSystem().displayMetrics.density * 35.0f).toInt(),
                (Resources.getSystem().displayMetrics.density * 0.0f).toInt())
        textView.layoutParams = params
        textView.setTextColor(ResourceHelper.getColor(requireActivity(), 2131099794))
        textView.text = label
        return textView
    }

    protected fun createTextInputFieldWithLabel(fieldType: ActivationInfo.Field.FieldType, tag: String,
                                                label: String, placeholder: String): LinearLayout {
        val layout = LinearLayout(requireActivity())
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.LEFT
        if (!label.isBlank()) {
            layout.addView(createTextLabel(label))
        }
        layout.addView(createTextInputField(fieldType, tag, placeholder))
        return layout
    }

    protected fun createTextInputField(fieldType: ActivationInfo.Field.FieldType, tag: String,
                                       placeholder: String): TextInputLayout {
        val layout = TextInputLayout(requireContext())
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins((Resources.getSystem().displayMetrics.density * 30.0f).toInt(),
                (Resources.getSystem().displayMetrics.density * 2.0f).toInt(),
                (Resources.getSystem().displayMetrics.density * 30.0f).toInt(), 0)
        layout.layoutParams = params
        layout.hint = TranslationHelper.getInstance().translate(placeholder)
        val editText = ActivationEditText(layout.context)
        layout.addView(editText)
        editText.id = View.generateViewId()
        editText.tag = tag
        editText.setSingleLine(true)
        editText.maxLines = 1
        editText.setTextColor(Color.parseColor(""))
        editText.setHintTextColor(Color.parseColor(""))
        when (fieldType) {
            ActivationInfo.Field.FieldType.Textfield -> editText.inputType = 33
            ActivationInfo.Field.FieldType.Number -> editText.inputType = 2
            ActivationInfo.Field.FieldType.Password -> editText.inputType = 129
            ActivationInfo.Field.FieldType.Email -> editText.inputType = 33
            else -> Logger.log("Unknown field type")
        }
        return layout
    }

    protected fun createSpinnerInputField(tag: String, values: List<ActivationInfo.Value>, label: String): View {
        val layout = LinearLayout(requireActivity())
        layout.orientation = LinearLayout.VERTICAL
        if (!label.isBlank()) {
            layout.addView(createTextLabel(label))
        }
        val spinner = Spinner(requireActivity())
        spinner.id = tag.hashCode()
        spinner.tag = tag
        val valueAdapter = ActivationValueAdapter(requireActivity(), values)
        activationSpinnerDataAdapters[tag] = valueAdapter
        spinner.adapter = valueAdapter
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (!label.isBlank()) {
            params.setMargins((Resources.getSystem().displayMetrics.density * 30.0f).toInt(),
                    (Resources.getSystem().displayMetrics.density * 15.0f).toInt(),
                    (Resources.getSystem().displayMetrics.density * 30.0f).toInt(), 0)
        } else {
            params.setMargins((Resources.getSystem().displayMetrics.density * 30.0f).toInt(),
                    (Resources.getSystem().displayMetrics.density * 50.0f).toInt(), 0, 0)
        }
        spinner.layoutParams = params
        layout.addView(spinner)
        return layout
    }

    /** The value of the form field with the tag: an edit text's text, a spinner's selected value's identifier. */
    protected fun getValueFromViewWithTag(container: View, tag: String): String =
        when (val view = container.findViewWithTag<View>(tag)) {
            is TextInputEditText -> view.text.toString()
            is Spinner -> activationSpinnerDataAdapters[tag]?.values?.get(view.selectedItemPosition)?.value
            else -> ""
        } ?: ""

    /** Shows the page's notices (HTML with links) in the text view. */
    protected fun showNoticesHtml(noticesHtml: TextView, html: String) {
        noticesHtml.visibility = View.VISIBLE
        noticesHtml.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        noticesHtml.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showFragment(id: Int, bundle: Bundle?, addToBackStack: Boolean, clearBackStack: Boolean) {
        val navOptions = if (clearBackStack) {
            NavOptions.Builder().setPopUpTo(R.id.nav_graph, true, false).build()
        } else if (!addToBackStack) {
            NavOptions.Builder().setPopUpTo(id, true, false).build()
        } else {
            null
        }
        NavHostFragment.findNavController(this).navigate(id, bundle, navOptions, null)
    }

    override fun showToastMessage(message: String) {
        val context = context
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showActivationPublicLoginFragment() {
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_public_login, null, null, null)
    }

    override fun showActivationEmailLoginFragment() {
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_email_login, null, null, null)
    }

    override fun showActivationThirdPartyLoginFragment() {
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_third_party, null, null, null)
    }

    override fun showActivationSsoFragment() {
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_sso, null, null, null)
    }

    override fun showActivationEventLoginFragment() {
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_event_login, null, null, null)
    }

    override fun showActivationAccountLoginLandingFragment() {
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_account_login_landing, null, null, null)
    }

    override fun showActivationUniversalLoginFragment() {
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_universal_login, null, null, null)
    }

    override fun showActivationWithScanFragment() {
        val navDoc = WebViewNavDoc()
        val bundle = Bundle()
        bundle.putSerializable("nav_doc", navDoc)
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_activation_scan, bundle, null, null)
    }

    override fun showActivationListPageFragment() {
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_activation_list, null, null, null)
    }

    override fun showEventPolicyDialog(activationCode: String, legalRequirements: ArrayList<LegalRequirement>) {
        val dialog = EventPolicyDialog.newInstance { presenter.onEventCode(activationCode) }
        val bundle = Bundle()
        bundle.putSerializable("legal_requirements", legalRequirements)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "event_policy_dialog")
    }

    override fun showEventListFragment(email: String?) {
        val navController = NavHostFragment.findNavController(this)
        val directions = EventListFragment.newDirections(false, true)
        directions.arguments.putString("new_account", email)
        navController.navigate(directions, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true, false).build())
    }

    override fun showDialog(title: String, message: String, positiveButtonLabel: String?, negativeButtonLabel: String?,
                            additionalArg: Any?) {
        val builder = DialogBuilder(activity ?: return)
        builder.setTitle(title)
        builder.setMessage(message)
        if (!positiveButtonLabel.isNullOrEmpty()) {
            // an event's reopen question (additionalArg: its code) syncs the event, as BaseActivationPresenter.showEvent does for a new one
            builder.setPositiveButton(positiveButtonLabel, (additionalArg as? String)?.let {
                SyncDialogClickListener(activity as PrireRoActivity, it, SyncParams.openedFromEventList(false).isAnInvitation(false))
            } ?: DialogInterface.OnClickListener { _, _ -> presenter })
        }
        if (!negativeButtonLabel.isNullOrEmpty()) {
            builder.setNegativeButton(negativeButtonLabel) { _, _ -> presenter }
        }
        builder.create().show()
    }

    override fun showNoInternetDialog() {
        NoInternetDialog().show(childFragmentManager, "no_internet_dialog")
    }

    override fun showBackEndErrorDialog(errorCode: Int, i18nKey: String?) {
        if (!isAdded || isStateSaved) return
        ErrorDialogs.show(childFragmentManager, errorCode, i18nKey ?: "general.operation_failed", null, null)
    }

    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.destroy()
        if (this::button.isInitialized) {
            button.setOnClickListener(null)
        }
    }

    override val viewName: String
        get() = "activation"

    override fun onPolicyCheckBoxClicked() {}

    fun getButtonBackgroundColor(): Int {
        return buttonBackgroundColor
    }

    fun setButtonBackgroundColor(buttonBackgroundColor: Int) {
        this.buttonBackgroundColor = buttonBackgroundColor
    }

    fun getButtonFontTextColor(): Int {
        return buttonFontTextColor
    }

    fun setButtonFontTextColor(buttonFontTextColor: Int) {
        this.buttonFontTextColor = buttonFontTextColor
    }

    companion object {
        private var wideStringKey: IntArray? = null
        @JvmField
        val classNameData = byteArrayOf()
        const val CLASS_NAME_KEY = 86
        @JvmField
        val fieldNameData = byteArrayOf()
        const val FIELD_NAME_KEY = 168
        private var byteData = byteArrayOf()
        const val BYTE_STRING_KEY = 246

        init {
            initKey()
        }

        // Decodes pairs of ints with a 16-round Feistel cipher into a string of the given length.
        private fun decodeWideString(length: Int, data: IntArray, output: Array<Any?>) {
            val state = BlockCipher()
            val block = CharArray(4)
            val chars = CharArray(data.size shl 1)
            var key = wideStringKey
            if (key != null) {
                val size = key.size
                val unmasked = IntArray(size)
                for (index in 0 until size) {
                    unmasked[index] = (key[index].toLong() xor 0xC8627E81E99BBA3CuL.toLong()).toInt()
                }
                key = unmasked
            }
            val roundKeys = key!!.clone()
            state.position = 0
            while (state.position < data.size) {
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipher.reorderKeys(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    state.right = BlockCipher.mix(state.left) xor state.right
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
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
                BlockCipher.reorderKeys(roundKeys)
                chars[state.position shl 1] = block[0]
                chars[(state.position shl 1) + 1] = block[1]
                chars[(state.position shl 1) + 2] = block[2]
                chars[(state.position shl 1) + 3] = block[3]
                state.position += 2
            }
            output[0] = String(chars, 0, length)
        }

        private fun decodeFieldName(offset: Int, start: Int, seed: Short): String {
            var index = 86 - seed
            val data = fieldNameData
            var value = start + 65
            val length = 33 - offset
            val bytes = ByteArray(length)
            val last = length - 1
            val position: Int
            if (data == null) {
                position = 0
                value = value + -last + 2
            } else {
                position = 0
            }
            var current = position
            while (true) {
                index++
                bytes[current] = value.toByte()
                if (current == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current++
                value = value + -data[index] + 2
            }
        }

        private fun decodeClassName(start: Byte, length: Short, seed: Int): String {
            val data = classNameData
            var value = start * 34 + 65
            var index = 47 - seed * 44
            val size = 45 - length * 14
            val bytes = ByteArray(size)
            val last = size - 1
            val position: Int
            if (data == null) {
                value = value + last + 3
                position = 0
            } else {
                position = 0
            }
            var current = position
            while (true) {
                index++
                bytes[current] = value.toByte()
                if (current == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current++
                value = value + data[index] + 3
            }
        }

        private fun decodeByteString(offset: Short, length: Byte, seed: Int, output: Array<Any?>) {
            var value = seed + 97
            val size = 23 - length * 7
            var index = 41 - offset
            val data = byteData
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            if (data == null) {
                value = index++ - value - 4
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    output[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val next = data[index]
                index++
                value = value - next - 4
            }
        }

        @JvmStatic
        internal fun initKey() {
            wideStringKey = intArrayOf()
        }
    }

}
