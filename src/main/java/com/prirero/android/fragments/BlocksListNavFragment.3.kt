package com.prirero.android.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.navdoc.BlocksListNavDoc
import guard.BlocksListAdapter
import guard.ClassTable
import guard.IntegrityMismatch

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListAdapter>(), EndlessScroll {
    companion object {
        private var decodeKey = 0L
        private var nameKey = 0L

        @JvmField
        val symbolTable: ByteArray

        @JvmField
        val memberTable: ByteArray

        @JvmField
        val memberTableKey: Int

        internal var flowCounter = 0
        internal var flowState = 0
        private lateinit var nameTable: ByteArray
    }

    class Holder private constructor() {
        constructor(marker: Byte) : this()
    }

    private var searchQuery: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val entryCounter = flowCounter + 37
        flowState = entryCounter % 128
        val entryParity = entryCounter % 2

        // Clock used to date the cached integrity results
        val clockClassOut = arrayOfNulls<Any>(1)
        decodeString(Gravity.getAbsoluteGravity(0, 0) + 5573, charArrayOf(), clockClassOut)
        val clockClassName = clockClassOut[0] as String
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val clockMethodOut = arrayOfNulls<Any>(1)
        decodeString(
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2748,
            charArrayOf(), clockMethodOut
        )
        val clockMethodName = clockMethodOut[0] as String

        // First integrity check: a cached result is reused while it is fresh, otherwise recomputed and stored
        val timestampKey: Byte = 53
        val firstCached = try {
            val length = PointF.length(0.0f, 0.0f)
            val holder = ClassTable.lookup(
                65 - Color.blue(0),
                ExpandableListView.getPackedPositionType(0L).toChar(),
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 3
            ) as Class<*>
            val timestamp = holder.getField(
                decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
            ).getLong(null)
            timestamp != -1L && timestamp + 1999L >=
                (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val firstCheck: Array<*>
        if (firstCached) {
            val holder = ClassTable.lookup(
                64 - ExpandableListView.getPackedPositionChild(0L),
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 3
            ) as Class<*>
            val table = memberTable
            val key = (-table[102]).toByte()
            firstCheck = holder.getField(
                decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-table[6]).toByte().toShort())
            ).get(null) as Array<*>
        } else {
            val source = try {
                (ClassTable.lookup(
                    KeyEvent.getDeadChar(0, 0) + 103,
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 36071).toChar(),
                    TextUtils.indexOf("", "") + 16
                ) as Class<*>).getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val checksum = try {
                val length = PointF.length(0.0f, 0.0f)
                val holder = ClassTable.lookup(
                    65 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    View.getDefaultSize(0, 0).toChar(),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 3
                ) as Class<*>
                val key = (-memberTable[102]).toByte()
                holder.getMethod(
                    decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-memberTable[6]).toByte().toShort()),
                    ClassTable.lookup(
                        68 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (ExpandableListView.getPackedPositionType(0L) + 20522).toChar(),
                        9 - ExpandableListView.getPackedPositionGroup(0L)
                    ) as Class<*>
                ).invoke(null, source) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = arrayOf<Any?>(IntArray(1), IntArray(1))
            (result[0] as IntArray)[0] = 0
            (result[1] as IntArray)[0] = checksum
            val holder = ClassTable.lookup(
                64 - android.os.Process.getGidForName(""),
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                2 - TextUtils.lastIndexOf("", '0')
            ) as Class<*>
            val table = memberTable
            val key = (-table[102]).toByte()
            holder.getField(
                decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-table[6]).toByte().toShort())
            ).set(null, result)
            val now = try {
                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            (ClassTable.lookup(
                TextUtils.lastIndexOf("", '0') + 66,
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                4 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            ) as Class<*>).getField(
                decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
            ).set(null, now)
            firstCheck = result
        }
        val firstExpected = (firstCheck[1] as IntArray)[0]
        val firstActual = (firstCheck[0] as IntArray)[0]
        if (firstActual != firstExpected) {
            IntegrityMismatch(firstActual, firstExpected, 4096)
            // Deliberately fails with a NullPointerException
            Toast.makeText(null, firstActual + (null as Int?)!!, 1).show()
        }

        // Second integrity check, skipped when no application context is available
        run secondCheck@{
            val checkKey: Byte = 83
            val secondCached = try {
                val complexToFloat = TypedValue.complexToFloat(0)
                val friction = ViewConfiguration.getScrollFriction()
                val holder = ClassTable.lookup(
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 77,
                    (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                    8 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                ) as Class<*>
                val timestamp = holder.getField(
                    decodeMemberName(checkKey, (-memberTable[62]).toByte(), memberTable[9].toShort())
                ).getLong(null)
                timestamp != -1L && timestamp + 1967L >=
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val check: Array<*> = if (secondCached) {
                val holder = ClassTable.lookup(
                    77 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    View.resolveSize(0, 0).toChar(),
                    8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>
                val table = memberTable
                holder.getField(
                    decodeMemberName(80.toByte(), table[11], (-table[34]).toByte().toShort())
                ).get(null) as Array<*>
            } else {
                val providerOut = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getTrimmedLength("") + 41299, charArrayOf(), providerOut)
                val provider = Class.forName(providerOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeString(KeyEvent.normalizeMetaState(0) + 26701, charArrayOf(), getterOut)
                var context = provider.getMethod(getterOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    val counter = flowState + 113
                    flowCounter = counter % 128
                    if (counter % 2 != 0) {
                        context = context.applicationContext
                        // Deliberately throws a NullPointerException
                        val size = (null as Array<Any>?)!!.size
                    } else {
                        context = context.applicationContext
                    }
                }
                if (context == null) return@secondCheck
                val seed = try {
                    val classKey = nameTable[25]
                    val classOut = arrayOfNulls<Any>(1)
                    decodeName(classKey.toShort(), classKey.toInt(), classKey, classOut)
                    val seedClass = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeName(nameTable[31].toShort(), nameTable[7].toInt(), nameTable[25], methodOut)
                    seedClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val computed = try {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    (ClassTable.lookup(
                        76 - ExpandableListView.getPackedPositionChild(0L),
                        ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8
                    ) as Class<*>).getMethod(
                        decodeMemberName(checkKey, (-memberTable[62]).toByte(), memberTable[9].toShort()),
                        Context::class.java, Int::class.java
                    ).invoke(null, context, seed) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val holder = ClassTable.lookup(
                    125 - AndroidCharacter.getMirror('0').code,
                    (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                    Drawable.resolveOpacity(0, 0) + 8
                ) as Class<*>
                val table = memberTable
                holder.getField(
                    decodeMemberName(80.toByte(), table[11], (-table[34]).toByte().toShort())
                ).set(null, computed)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampHolder = ClassTable.lookup(
                    TextUtils.indexOf("", "") + 77,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    Color.alpha(0) + 8
                ) as Class<*>
                val timestampTable = memberTable
                timestampHolder.getField(
                    decodeMemberName(checkKey, (-timestampTable[62]).toByte(), timestampTable[9].toShort())
                ).set(null, now)
                computed
            }
            val expected = (check[1] as IntArray)[0]
            val actual = (check[0] as IntArray)[0]
            if (actual != expected) {
                IntegrityMismatch(actual, expected, 512)
                // Deliberately fails with a NullPointerException
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }

        // Third integrity check, skipped when no application context is available
        run thirdCheck@{
            val thirdCached = try {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val holder = ClassTable.lookup(
                    77 - Color.blue(0),
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 8
                ) as Class<*>
                val key = (-memberTable[102]).toByte()
                val timestamp = holder.getField(
                    decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-memberTable[6]).toByte().toShort())
                ).getLong(null)
                timestamp != -1L && timestamp + 1984L >=
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val check: Array<*> = if (thirdCached) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val holder = ClassTable.lookup(
                    77 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                    (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                    TextUtils.indexOf("", '0', 0) + 9
                ) as Class<*>
                val key = memberTable[9]
                holder.getField(
                    decodeMemberName(30.toByte(), key, (key.toInt() or 0x1b).toByte().toShort())
                ).get(null) as Array<*>
            } else {
                val uptimeMillis = SystemClock.uptimeMillis()
                val providerOut = arrayOfNulls<Any>(1)
                decodeString(
                    41300 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                    charArrayOf(), providerOut
                )
                val provider = Class.forName(providerOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeString(26701 - TextUtils.indexOf("", "", 0), charArrayOf(), getterOut)
                var context = provider.getMethod(getterOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    val counter = flowCounter + 43
                    flowState = counter % 128
                    val parity = counter % 2
                    context = context.applicationContext
                }
                if (context == null) return@thirdCheck
                val seed = try {
                    val classKey = nameTable[25]
                    val classOut = arrayOfNulls<Any>(1)
                    decodeName(classKey.toShort(), classKey.toInt(), classKey, classOut)
                    val seedClass = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeName(nameTable[31].toShort(), nameTable[7].toInt(), nameTable[25], methodOut)
                    seedClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val computed = try {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val holder = ClassTable.lookup(
                        78 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        9 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    ) as Class<*>
                    val key = memberTable[9]
                    holder.getMethod(
                        decodeMemberName(30.toByte(), key, (key.toInt() or 0x1b).toByte().toShort()),
                        Context::class.java, Int::class.java
                    ).invoke(null, context, seed) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val holder = ClassTable.lookup(
                    76 - TextUtils.lastIndexOf("", '0', 0),
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 7
                ) as Class<*>
                val key = memberTable[9]
                holder.getField(
                    decodeMemberName(30.toByte(), key, (key.toInt() or 0x1b).toByte().toShort())
                ).set(null, computed)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampHolder = ClassTable.lookup(
                    77 - Color.green(0),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 8
                ) as Class<*>
                val table = memberTable
                val timestampFieldKey = (-table[102]).toByte()
                timestampHolder.getField(
                    decodeMemberName(
                        timestampFieldKey, (timestampFieldKey.toInt() or 0x14).toByte(), (-table[6]).toByte().toShort()
                    )
                ).set(null, now)
                computed
            }
            val expected = (check[1] as IntArray)[0]
            val actual = (check[0] as IntArray)[0]
            if (actual != expected) {
                IntegrityMismatch(actual, expected, 4)
                // Deliberately fails with a NullPointerException
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }

        // Fourth integrity check
        val fourthCounter = flowCounter + 19
        flowState = fourthCounter % 128
        val fourthParity = fourthCounter % 2
        val fourthTimestamp = try {
            (ClassTable.lookup(
                77 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                8 - Color.alpha(0)
            ) as Class<*>).getField(
                decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
            ).getLong(null)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        var cachedFourthCheck: Array<*>? = null
        if (fourthTimestamp != -1L) {
            val counter = flowCounter + 115
            flowState = counter % 128
            val parity = counter % 2
            val deadline = fourthTimestamp + 1868L
            val now = try {
                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (deadline >= now) {
                val cachedCounter = flowState + 107
                flowCounter = cachedCounter % 128
                val cachedParity = cachedCounter % 2
                val uptimeMillis = SystemClock.uptimeMillis()
                val holder = ClassTable.lookup(
                    78 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                    View.MeasureSpec.getSize(0).toChar(),
                    8 - View.combineMeasuredStates(0, 0)
                ) as Class<*>
                val table = memberTable
                val key = table[9]
                cachedFourthCheck = holder.getField(
                    decodeMemberName(key, key, (-table[106]).toByte().toShort())
                ).get(null) as Array<*>
            }
        }
        val fourthCheck = cachedFourthCheck ?: run {
            val seed = try {
                val classKey = nameTable[25]
                val classOut = arrayOfNulls<Any>(1)
                decodeName(classKey.toShort(), classKey.toInt(), classKey, classOut)
                val seedClass = Class.forName(classOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeName(nameTable[31].toShort(), nameTable[7].toInt(), nameTable[25], methodOut)
                seedClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val computed = try {
                val holder = ClassTable.lookup(
                    76 - TextUtils.indexOf("", '0', 0),
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 8
                ) as Class<*>
                val key = memberTable[9]
                holder.getMethod(
                    decodeMemberName(30.toByte(), key, (key.toInt() or 0x1b).toByte().toShort()),
                    Int::class.java
                ).invoke(null, seed) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val holder = ClassTable.lookup(
                (ViewConfiguration.getScrollBarSize() shr 8) + 77,
                KeyEvent.keyCodeFromString("").toChar(),
                7 - TextUtils.indexOf("", '0', 0)
            ) as Class<*>
            val table = memberTable
            val key = table[9]
            holder.getField(decodeMemberName(key, key, (-table[106]).toByte().toShort())).set(null, computed)
            val now = try {
                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            (ClassTable.lookup(
                View.resolveSizeAndState(0, 0, 0) + 77,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                8 - ExpandableListView.getPackedPositionGroup(0L)
            ) as Class<*>).getField(
                decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
            ).set(null, now)
            computed
        }
        val fourthExpected = (fourthCheck[1] as IntArray)[0]
        val fourthActual = (fourthCheck[0] as IntArray)[0]
        if (fourthActual != fourthExpected) {
            ArrayList<String?>().add(fourthCheck[2] as String?)
            val values = IntArray(fourthActual)
            val last = fourthActual - 1
            values[last] = 1
            Toast.makeText(null, values[fourthActual * last % 2 - 1], 1).show()
        }
        val fifthCounter = flowState + 57
        flowCounter = fifthCounter % 128
        val fifthParity = fifthCounter % 2

        // Fifth integrity check, skipped when no application context is available
        run fifthCheck@{
            val fifthCached = try {
                val timestamp = (ClassTable.lookup(
                    View.MeasureSpec.getSize(0) + 85,
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 18
                ) as Class<*>).getField(
                    decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
                ).getLong(null)
                timestamp != -1L && timestamp + 1939L >=
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val check: Array<*> = if (fifthCached) {
                val holder = ClassTable.lookup(
                    84 - TextUtils.indexOf("", '0'),
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    Color.red(0) + 18
                ) as Class<*>
                val table = memberTable
                val key = (-table[102]).toByte()
                holder.getField(
                    decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-table[6]).toByte().toShort())
                ).get(null) as Array<*>
            } else {
                val providerOut = arrayOfNulls<Any>(1)
                decodeString(View.resolveSize(0, 0) + 41299, charArrayOf(), providerOut)
                val provider = Class.forName(providerOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeString((ViewConfiguration.getEdgeSlop() shr 16) + 26701, charArrayOf(), getterOut)
                var context = provider.getMethod(getterOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) return@fifthCheck
                val firstStep = flowCounter + 55
                flowState = firstStep % 128
                val firstParity = firstStep % 2
                val secondStep = flowState + 41
                flowCounter = secondStep % 128
                val secondParity = secondStep % 2
                val seed = try {
                    val classKey = nameTable[25]
                    val classOut = arrayOfNulls<Any>(1)
                    decodeName(classKey.toShort(), classKey.toInt(), classKey, classOut)
                    val seedClass = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeName(nameTable[31].toShort(), nameTable[7].toInt(), nameTable[25], methodOut)
                    seedClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val computed = try {
                    val classKey = symbolTable[16]
                    val target = Class.forName(decodeSymbol(classKey.toShort(), classKey.toInt(), classKey.toInt()))
                    val methodKey = symbolTable[24]
                    val methodName = decodeSymbol(methodKey.toShort(), methodKey.toInt(), methodKey.toInt())
                    val contextTypeOut = arrayOfNulls<Any>(1)
                    decodeName(37.toShort(), nameTable[32].toInt(), nameTable[7], contextTypeOut)
                    val parameterTypes = arrayOf<Class<*>>(
                        Class.forName(contextTypeOut[0] as String), Int::class.java, Int::class.java
                    )
                    target.getMethod(methodName, *parameterTypes).invoke(null, context, seed, 4) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val holder = ClassTable.lookup(
                    85 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 18
                ) as Class<*>
                val table = memberTable
                val key = (-table[102]).toByte()
                holder.getField(
                    decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-table[6]).toByte().toShort())
                ).set(null, computed)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                (ClassTable.lookup(
                    85 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                    View.combineMeasuredStates(0, 0).toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 18
                ) as Class<*>).getField(
                    decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
                ).set(null, now)
                computed
            }
            val expected = (check[1] as IntArray)[0]
            val actual = (check[0] as IntArray)[0]
            if (actual != expected) {
                val reports = ArrayList<Any?>()
                val written = try {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    (ClassTable.lookup(
                        Drawable.resolveOpacity(0, 0) + 1227,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 48
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, check)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(written)
                val converted = try {
                    (ClassTable.lookup(
                        1226 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        AndroidCharacter.getMirror('0').code
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        .invoke(null, check)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(converted)
                val values = IntArray(actual)
                val last = actual - 1
                values[last] = 1
                Toast.makeText(null, values[actual * last % 2 - 1], 1).show()
            }
        }

        super.onCreate(savedInstanceState)
        hasToolbar = false

        searchQuery = if(savedInstanceState != null) {
            val counter = flowCounter + 43
            flowState = counter % 128
            val parity = counter % 2
            savedInstanceState.getString("search_query")
        } else {
            navDoc!!.searchTerm
        }
    }
}
