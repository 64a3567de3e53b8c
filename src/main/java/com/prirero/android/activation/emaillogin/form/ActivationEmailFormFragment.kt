package com.prirero.android.activation.emaillogin.form

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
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
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.honda.hondaevents.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.models.ActivationInfo
import o.EmailFormContract as ActivationEmailFormContract
import o.ActivationEmailFormPresenter
import common.CipherState
import common.ClassRegistry
import com.google.android.material.textfield.TextInputEditText as FormEditText
import common.MismatchReport
import java.util.ArrayList

class ActivationEmailFormFragment : ActivationPageFragment(), ActivationEmailFormContract.View {

    private lateinit var formContainer: LinearLayout

    private lateinit var presenter: ActivationEmailFormContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Integrity checks: each one reuses its stored values while their timestamp is fresh and recomputes
        // them otherwise; a mismatch between the two stored values aborts
        val timestampClassResult = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), charArrayOf(), charArrayOf(), (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                TextUtils.indexOf("", '0', 0) + 1, timestampClassResult)
        val timestampClassName = timestampClassResult[0] as String
        val timestampMethodResult = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), charArrayOf(), charArrayOf(), (20555 - View.combineMeasuredStates(0, 0)).toChar(),
                1037833611 - KeyEvent.normalizeMetaState(0), timestampMethodResult)
        val timestampMethodName = timestampMethodResult[0] as String

        val nameKey: Byte
        val firstValues: Array<Any?>
        val firstFresh = try {
            val cacheClass = ClassRegistry.lookup(TextUtils.getCapsMode("", 0, 0) + 65,
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), TextUtils.indexOf("", "") + 3) as Class<*>
            val nameStart = nameTable[107]
            nameKey = 46
            val timestamp = cacheClass.getField(decodeName(nameStart, nameKey, (nameTable[106] + 1).toByte().toInt()))
                    .getLong(null)
            timestamp != -1L && timestamp + 1869L >=
                    (Class.forName(timestampClassName).getDeclaredMethod(timestampMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        if (firstFresh) {
            val cacheClass = ClassRegistry.lookup(65 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), AudioTrack.getMinVolume().compareTo(0.0f) + 3) as Class<*>
            val table = nameTable
            firstValues = cacheClass.getField(decodeName(table[6], table[9], table[62].toInt())).get(null) as Array<Any?>
        } else {
            val instance = try {
                (ClassRegistry.lookup(103 - KeyEvent.keyCodeFromString(""),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 36071).toChar(), Color.rgb(0, 0, 0) + 16777232) as Class<*>)
                        .getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val computedValue = try {
                val args = arrayOf<Any?>(instance)
                val valueClass = ClassRegistry.lookup(65 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        3 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)) as Class<*>
                valueClass.getMethod(decodeName(nameTable[6], nameTable[9], nameTable[62].toInt()),
                        ClassRegistry.lookup(68 - KeyEvent.normalizeMetaState(0),
                                (20522 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 9) as Class<*>).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            firstValues = arrayOf<Any?>(IntArray(1), IntArray(1))
            (firstValues[0] as IntArray)[0] = 0
            (firstValues[1] as IntArray)[0] = computedValue
            val cacheClass = ClassRegistry.lookup(65 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 3) as Class<*>
            val table = nameTable
            cacheClass.getField(decodeName(table[6], table[9], table[62].toInt())).set(null, firstValues)
            val now = try {
                Class.forName(timestampClassName).getDeclaredMethod(timestampMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timestampClass = ClassRegistry.lookup(65 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    TextUtils.getTrimmedLength("").toChar(), AudioTrack.getMaxVolume().compareTo(0.0f) + 2) as Class<*>
            val nameBytes = nameTable
            timestampClass.getField(decodeName(nameBytes[107], nameKey, (nameBytes[106] + 1).toByte().toInt())).set(null, now)
        }
        val firstExpected = (firstValues[1] as IntArray)[0]
        val firstActual = (firstValues[0] as IntArray)[0]
        if (firstActual != firstExpected) {
            MismatchReport(firstActual, firstExpected, 4096)
            Toast.makeText(null, firstActual + (null as Int?)!!, 1).show()
        }

        run secondCheck@{
            val secondValues: Array<Any?>
            val secondFresh = try {
                val timestamp = (ClassRegistry.lookup(76 - TextUtils.lastIndexOf("", '0', 0), Color.blue(0).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 8) as Class<*>)
                        .getField(decodeName(nameTable[9], nameTable[29], nameTable[9].toInt())).getLong(null)
                timestamp != -1L && timestamp + 1916L >=
                        (Class.forName(timestampClassName).getDeclaredMethod(timestampMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (secondFresh) {
                val cacheClass = ClassRegistry.lookup(AndroidCharacter.getMirror('0').code + 29,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8) as Class<*>
                val table = nameTable
                secondValues = cacheClass.getField(decodeName(table[34], 37, table[10].toInt())).get(null) as Array<Any?>
            } else {
                val providerClassResult = arrayOfNulls<Any>(1)
                decryptString(charArrayOf(), charArrayOf(), charArrayOf(),
                        (2620 - (android.os.Process.myPid() shr 22)).toChar(), ViewConfiguration.getEdgeSlop() shr 16,
                        providerClassResult)
                val providerClass = Class.forName(providerClassResult[0] as String)
                val providerMethodResult = arrayOfNulls<Any>(1)
                decryptString(charArrayOf(), charArrayOf(), charArrayOf(),
                        (61890 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                        android.os.Process.getElapsedCpuTime().compareTo(0L) - 1, providerMethodResult)
                var context = providerClass.getMethod(providerMethodResult[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@secondCheck
                }
                val instanceCode = try {
                    val args = arrayOf<Any?>(this)
                    val classLength = reflectionTable[9]
                    val classStart = reflectionTable[25]
                    val classNameResult = arrayOfNulls<Any>(1)
                    decodeReflectionName(classLength, classStart.toShort(), classStart.toInt(), classNameResult)
                    val codeClass = Class.forName(classNameResult[0] as String)
                    val methodLength = reflectionTable[9]
                    val methodIndex = (-reflectionTable[31]).toByte()
                    val methodNameResult = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodLength, methodLength.toShort(), methodIndex.toInt(), methodNameResult)
                    codeClass.getMethod(methodNameResult[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                secondValues = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = instanceCode
                    args[0] = context
                    (ClassRegistry.lookup((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 77,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            8 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>)
                            .getMethod(decodeName(nameTable[9], nameTable[29], nameTable[9].toInt()), Context::class.java,
                                    Int::class.javaPrimitiveType)
                            .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val cacheClass = ClassRegistry.lookup(77 - View.MeasureSpec.getMode(0),
                        Gravity.getAbsoluteGravity(0, 0).toChar(), View.resolveSizeAndState(0, 0, 0) + 8) as Class<*>
                val table = nameTable
                cacheClass.getField(decodeName(table[34], 37, table[10].toInt())).set(null, secondValues)
                val now = try {
                    Class.forName(timestampClassName).getDeclaredMethod(timestampMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampClass = ClassRegistry.lookup(125 - AndroidCharacter.getMirror('0').code,
                        TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                        9 - ViewConfiguration.getScrollFriction().compareTo(0.0f)) as Class<*>
                val nameBytes = nameTable
                timestampClass.getField(decodeName(nameBytes[9], nameBytes[29], nameBytes[9].toInt())).set(null, now)
            }
            val secondExpected = (secondValues[1] as IntArray)[0]
            val secondActual = (secondValues[0] as IntArray)[0]
            if (secondActual != secondExpected) {
                MismatchReport(secondActual, secondExpected, 512)
                Toast.makeText(null, secondActual + (null as Int?)!!, 1).show()
            }
        }

        run thirdCheck@{
            val thirdValues: Array<Any?>
            val thirdFresh = try {
                val timestamp = (ClassRegistry.lookup(77 - (KeyEvent.getMaxKeyCode() shr 16), Color.argb(0, 0, 0, 0).toChar(),
                        9 - SystemClock.elapsedRealtimeNanos().compareTo(0L)) as Class<*>)
                        .getField(decodeName(nameTable[6], nameTable[9], nameTable[62].toInt())).getLong(null)
                timestamp != -1L && timestamp + 1866L >=
                        (Class.forName(timestampClassName).getDeclaredMethod(timestampMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (thirdFresh) {
                val cacheClass = ClassRegistry.lookup(77 - KeyEvent.normalizeMetaState(0),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(), 8 - TextUtils.getCapsMode("", 0, 0)) as Class<*>
                val seed = NAME_SEED
                val seedByte = seed.toByte()
                thirdValues = cacheClass.getField(decodeName((seed ushr 1).toByte(), seedByte, (seedByte - 1).toByte().toInt()))
                        .get(null) as Array<Any?>
            } else {
                val providerClassResult = arrayOfNulls<Any>(1)
                decryptString(charArrayOf(), charArrayOf(), charArrayOf(), (TextUtils.getTrimmedLength("") + 2620).toChar(),
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1, providerClassResult)
                val providerClass = Class.forName(providerClassResult[0] as String)
                val providerMethodResult = arrayOfNulls<Any>(1)
                decryptString(charArrayOf(), charArrayOf(), charArrayOf(), (AudioTrack.getMinVolume().compareTo(0.0f) + 61890).toChar(),
                        ViewConfiguration.getMaximumDrawingCacheSize() shr 24, providerMethodResult)
                var context = providerClass.getMethod(providerMethodResult[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@thirdCheck
                }
                val instanceCode = try {
                    val args = arrayOf<Any?>(this)
                    val classLength = reflectionTable[9]
                    val classStart = reflectionTable[25]
                    val classNameResult = arrayOfNulls<Any>(1)
                    decodeReflectionName(classLength, classStart.toShort(), classStart.toInt(), classNameResult)
                    val codeClass = Class.forName(classNameResult[0] as String)
                    val methodLength = reflectionTable[9]
                    val methodIndex = (-reflectionTable[31]).toByte()
                    val methodNameResult = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodLength, methodLength.toShort(), methodIndex.toInt(), methodNameResult)
                    codeClass.getMethod(methodNameResult[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                thirdValues = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = instanceCode
                    args[0] = context
                    val firstArgument = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 77
                    val valuesClass = ClassRegistry.lookup(firstArgument,
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                            8 - TextUtils.indexOf("", "")) as Class<*>
                    val lengthKey = (NAME_SEED ushr 1).toByte()
                    val startKey = NAME_SEED.toByte()
                    valuesClass.getMethod(decodeName(lengthKey, startKey, (startKey - 1).toByte().toInt()), Context::class.java,
                            Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val cacheClass = ClassRegistry.lookup(View.MeasureSpec.getMode(0) + 77, TextUtils.indexOf("", "").toChar(),
                        8 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)) as Class<*>
                val seed = NAME_SEED
                val seedByte = seed.toByte()
                cacheClass.getField(decodeName((seed ushr 1).toByte(), seedByte, (seedByte - 1).toByte().toInt()))
                        .set(null, thirdValues)
                val now = try {
                    Class.forName(timestampClassName).getDeclaredMethod(timestampMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampClass = ClassRegistry.lookup(76 - TextUtils.indexOf("", '0', 0),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 8) as Class<*>
                val table = nameTable
                timestampClass.getField(decodeName(table[6], table[9], table[62].toInt())).set(null, now)
            }
            val thirdExpected = (thirdValues[1] as IntArray)[0]
            val thirdActual = (thirdValues[0] as IntArray)[0]
            if (thirdActual != thirdExpected) {
                MismatchReport(thirdActual, thirdExpected, 4)
                Toast.makeText(null, thirdActual + (null as Int?)!!, 1).show()
            }
        }

        val fourthValues: Array<Any?>
        val fourthFresh = try {
            val timestamp = (ClassRegistry.lookup((ViewConfiguration.getScrollBarSize() shr 8) + 77,
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                    TextUtils.getTrimmedLength("") + 8) as Class<*>)
                    .getField(decodeName(nameTable[107], nameKey, (nameTable[106] + 1).toByte().toInt())).getLong(null)
            timestamp != -1L && timestamp + 1972L >=
                    (Class.forName(timestampClassName).getDeclaredMethod(timestampMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        if (fourthFresh) {
            fourthValues = (ClassRegistry.lookup(Color.blue(0) + 77, TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                    8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>)
                    .getField(decodeName(nameTable[106], NAME_SEED.toByte(), 83)).get(null) as Array<Any?>
        } else {
            val instanceCode = try {
                val args = arrayOf<Any?>(this)
                val classLength = reflectionTable[9]
                val classStart = reflectionTable[25]
                val classNameResult = arrayOfNulls<Any>(1)
                decodeReflectionName(classLength, classStart.toShort(), classStart.toInt(), classNameResult)
                val codeClass = Class.forName(classNameResult[0] as String)
                val methodLength = reflectionTable[9]
                val methodIndex = (-reflectionTable[31]).toByte()
                val methodNameResult = arrayOfNulls<Any>(1)
                decodeReflectionName(methodLength, methodLength.toShort(), methodIndex.toInt(), methodNameResult)
                codeClass.getMethod(methodNameResult[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            fourthValues = try {
                val args = arrayOf<Any?>(instanceCode)
                val valuesClass = ClassRegistry.lookup(77 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 8) as Class<*>
                val lengthKey = (NAME_SEED ushr 1).toByte()
                val startKey = NAME_SEED.toByte()
                valuesClass.getMethod(decodeName(lengthKey, startKey, (startKey - 1).toByte().toInt()), Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (ClassRegistry.lookup((ViewConfiguration.getScrollBarSize() shr 8) + 77,
                    (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(), 8 - Color.green(0)) as Class<*>)
                    .getField(decodeName(nameTable[106], NAME_SEED.toByte(), 83)).set(null, fourthValues)
            val now = try {
                Class.forName(timestampClassName).getDeclaredMethod(timestampMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timestampClass = ClassRegistry.lookup(77 - TextUtils.getOffsetAfter("", 0), Color.red(0).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 8) as Class<*>
            val table = nameTable
            timestampClass.getField(decodeName(table[107], nameKey, (table[106] + 1).toByte().toInt())).set(null, now)
        }
        val fourthExpected = (fourthValues[1] as IntArray)[0]
        val fourthActual = (fourthValues[0] as IntArray)[0]
        if (fourthActual != fourthExpected) {
            ArrayList<String?>().add(fourthValues[2] as String?)
            val markers = IntArray(fourthActual)
            val lastIndex = fourthActual - 1
            markers[lastIndex] = 1
            Toast.makeText(null, markers[fourthActual * lastIndex % 2 - 1], 1).show()
        }

        run fifthCheck@{
            val fifthValues: Array<Any?>
            val fifthFresh = try {
                val timestamp = (ClassRegistry.lookup(ImageFormat.getBitsPerPixel(0) + 86, View.MeasureSpec.getMode(0).toChar(),
                        android.os.Process.getGidForName("") + 19) as Class<*>)
                        .getField(decodeName(nameTable[107], nameKey, (nameTable[106] + 1).toByte().toInt())).getLong(null)
                timestamp != -1L && timestamp + 2009L >=
                        (Class.forName(timestampClassName).getDeclaredMethod(timestampMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (fifthFresh) {
                val cacheClass = ClassRegistry.lookup(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 85,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        19 - SystemClock.currentThreadTimeMillis().compareTo(-1L)) as Class<*>
                val table = nameTable
                fifthValues = cacheClass.getField(decodeName(table[6], table[9], table[62].toInt())).get(null) as Array<Any?>
            } else {
                val providerClassResult = arrayOfNulls<Any>(1)
                decryptString(charArrayOf(), charArrayOf(), charArrayOf(),
                        (2620 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), Color.rgb(0, 0, 0) + 16777216,
                        providerClassResult)
                val providerClass = Class.forName(providerClassResult[0] as String)
                val providerMethodResult = arrayOfNulls<Any>(1)
                decryptString(charArrayOf(), charArrayOf(), charArrayOf(), (61890 - TextUtils.getOffsetBefore("", 0)).toChar(),
                        Gravity.getAbsoluteGravity(0, 0), providerMethodResult)
                var context = providerClass.getMethod(providerMethodResult[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@fifthCheck
                }
                val instanceCode = try {
                    val args = arrayOf<Any?>(this)
                    val classLength = reflectionTable[9]
                    val classStart = reflectionTable[25]
                    val classNameResult = arrayOfNulls<Any>(1)
                    decodeReflectionName(classLength, classStart.toShort(), classStart.toInt(), classNameResult)
                    val codeClass = Class.forName(classNameResult[0] as String)
                    val methodLength = reflectionTable[9]
                    val methodIndex = (-reflectionTable[31]).toByte()
                    val methodNameResult = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodLength, methodLength.toShort(), methodIndex.toInt(), methodNameResult)
                    codeClass.getMethod(methodNameResult[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                fifthValues = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 4
                    args[1] = instanceCode
                    args[0] = context
                    val classLength = classNameTable[16]
                    val classIndex = classNameTable[24]
                    val valuesClass = Class.forName(decodeClassName(classLength, classIndex.toShort(), classIndex.toInt()))
                    val methodLength = classNameTable[24]
                    val methodIndex = classNameTable[16]
                    val methodName = decodeClassName(methodLength, methodIndex.toShort(), methodIndex.toInt())
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val parameterLength = reflectionTable[25]
                    val parameterStart = (-reflectionTable[32]).toByte()
                    val parameterNameResult = arrayOfNulls<Any>(1)
                    decodeReflectionName(parameterLength, parameterStart.toShort(), 37, parameterNameResult)
                    parameterTypes[0] = Class.forName(parameterNameResult[0] as String)
                    parameterTypes[1] = Int::class.javaPrimitiveType
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    valuesClass.getMethod(methodName, *parameterTypes).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val cacheClass = ClassRegistry.lookup(86 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                        TextUtils.indexOf("", "").toChar(), TextUtils.indexOf("", '0') + 19) as Class<*>
                val table = nameTable
                cacheClass.getField(decodeName(table[6], table[9], table[62].toInt())).set(null, fifthValues)
                val now = try {
                    Class.forName(timestampClassName).getDeclaredMethod(timestampMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampClass = ClassRegistry.lookup(TextUtils.getOffsetAfter("", 0) + 85,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), 17 - TextUtils.lastIndexOf("", '0')) as Class<*>
                val nameBytes = nameTable
                timestampClass.getField(decodeName(nameBytes[107], nameKey, (nameBytes[106] + 1).toByte().toInt())).set(null, now)
            }
            val fifthExpected = (fifthValues[1] as IntArray)[0]
            val fifthActual = (fifthValues[0] as IntArray)[0]
            if (fifthActual != fifthExpected) {
                val results = ArrayList<Any?>()
                val firstResult = try {
                    val args = arrayOf<Any?>(fifthValues)
                    (ClassRegistry.lookup(1227 - KeyEvent.keyCodeFromString(""),
                            TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                            48 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)) as Class<*>)
                            .getMethod("write", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                results.add(firstResult)
                val secondResult = try {
                    val args = arrayOf<Any?>(fifthValues)
                    (ClassRegistry.lookup(android.os.Process.getGidForName("") + 1228,
                            (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
                            47 - TextUtils.indexOf("", '0')) as Class<*>)
                            .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                results.add(secondResult)
                val markers = IntArray(fifthActual)
                val lastIndex = fifthActual - 1
                markers[lastIndex] = 1
                Toast.makeText(null, markers[fifthActual * lastIndex % 2 - 1], 1).show()
            }
        }

        super.onCreate(savedInstanceState)
        presenter = ActivationEmailFormPresenter(arguments, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_activation_email_form, null)

        formContainer = rootView.findViewById<LinearLayout>(R.id.formContainer)!!
        button = rootView.findViewById<MaterialButton>(R.id.button)!!
        titleTextView = rootView.findViewById<TextView>(R.id.titleTextView)!!
        descriptionTextView = rootView.findViewById<TextView>(R.id.descriptionTextView)!!

        presenter.loadForm()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        initListeners()
    }

    private fun initListeners() {
        button.setOnClickListener {
            if (isButtonEnabled) {
                presenter.submit()
            }
        }
    }

    override fun addTextInputField(fieldType: ActivationInfo.Field.FieldType, id: String, label: String, placeholder: String) {
        val field = createTextInputFieldWithLabel(fieldType, id, label, placeholder)
        addTextInputListener(field.findViewWithTag<FormEditText>(id))
        formContainer.addView(field)
    }

    private fun addTextInputListener(field: FormEditText) {
        field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter.onFormChanged()
            }

        })
    }

    override fun addSpinnerInputField(id: String, values: List<ActivationInfo.Value>, label: String) {
        val inputContainer = createSpinnerInputField(id, values, label)
        formContainer.addView(inputContainer)
    }

    /** @param id The ID (which is also set for the view's tag) of the field
     *
     * @return The value of the field. An EditText field would contain the text value, while a Spinner filed would
     * return the identifier */
    override fun getValueFromViewWithTag(id: String): String = getValueFromViewWithTag(formContainer, id)

    override fun showActivationSuccess(params: Bundle) {
        showFragment(R.id.to_fragment_email_success, params, true, false)
    }

    companion object {
        const val EMAIL_USER_ARG = "email_user_arg"
        const val EMAIL_ACTIVATION_RESPONSE_ARG = "email_activation_response_arg"

        @JvmField
        val classNameTable = byteArrayOf()
        const val CLASS_NAME_SEED = 95
        @JvmField
        val nameTable = byteArrayOf()
        const val NAME_SEED = 54
        private var reflectionTable = byteArrayOf()
        const val STRING_SEED = 11

        private var cipherKeyChar = '\u0000'
        private var cipherKeyLong = 0L
        private var cipherKeyInt = 0

        init {
            initCipherKeys()
        }

        private fun decryptString(encrypted: CharArray, carrySeed: CharArray, mixSeed: CharArray, mixKey: Char, carryKey: Int,
                result: Array<Any?>) {
            val state = CipherState()
            val mixed = mixSeed.clone()
            val carry = carrySeed.clone()
            mixed[0] = (mixKey.code xor mixed[0].code).toChar()
            carry[2] = (carry[2].code + carryKey.toChar().code).toChar()
            val length = encrypted.size
            val decrypted = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val carryIndex = (state.index + 2) % 4
                val slot = (state.index + 3) % 4
                state.value = ((mixed[state.index % 4].code * 32718 + carry[carryIndex].code) % 65535).toChar()
                carry[slot] = ((mixed[slot].code * 32718 + carry[carryIndex].code) / 65535).toChar()
                mixed[slot] = state.value
                val position = state.index
                val encryptedChar = encrypted[state.index]
                decrypted[position] = (mixed[slot].code.toLong() xor encryptedChar.code.toLong()
                        xor (cipherKeyLong xor 0xb4c7348bcd1d3121uL.toLong())
                        xor (cipherKeyInt.toLong() xor 0xb4c7348bcd1d3121uL.toLong()).toInt().toLong()
                        xor (cipherKeyChar.code.toLong() xor 0xb4c7348bcd1d3121uL.toLong()).toInt().toChar().code.toLong())
                        .toInt().toChar()
                state.index++
            }
            result[0] = String(decrypted)
        }

        private fun decodeName(lengthKey: Byte, startKey: Byte, indexKey: Int): String {
            val length = lengthKey + 4
            val table = nameTable
            var index = indexKey + 4
            var current = 119 - startKey
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (table == null) {
                current = index++ + current + 2
                position = -1
            }
            while (true) {
                position++
                bytes[position] = current.toByte()
                if (position == last) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = table[index]
                index++
                current = current + next + 2
            }
        }

        private fun decodeClassName(lengthKey: Byte, indexKey: Short, startKey: Int): String {
            val table = classNameTable
            val length = 73 - lengthKey * 42
            var index = 75 - indexKey * 72
            var current = startKey * 34 + 65
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            if (table == null) {
                position = 0
                current = current + last - 10
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = current.toByte()
                val nextPosition = position + 1
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = table[index]
                position = nextPosition
                current = current + next - 10
            }
        }

        private fun decodeReflectionName(lengthKey: Byte, startKey: Short, indexKey: Int, result: Array<Any?>) {
            var index = 40 - indexKey
            var current = 106 - startKey
            val length = 23 - lengthKey * 7
            val table = reflectionTable
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                position = 0
                current = current - length - 4
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                index++
                bytes[position] = current.toByte()
                if (nextPosition == length) {
                    result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val next = table[index]
                position = nextPosition
                current = current - next - 4
            }
        }

        internal fun initCipherKeys() {
            cipherKeyChar = '\u3121'
            cipherKeyLong = -5220685486767908605L
            cipherKeyInt = -853724895
        }
    }
}
