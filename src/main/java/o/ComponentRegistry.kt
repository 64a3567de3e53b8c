package o

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import kotlin.Pair
import kotlin.collections.emptyList

/**
 * A registry of components used to fulfil a request.
 */
class ComponentRegistry private constructor(
        /** Registered interceptors. */
        internal val interceptors: List<Interceptor>,

        /** Supports mapping an object to another object. */
        internal val mappers: List<Pair<Mapper<*, *>, Class<*>>>,

        /** Keyers, each paired with the type it accepts. */
        val keyers: List<Pair<Keyer<*>, Class<*>>>,

        /** Fetcher factories, each paired with the type of data it accepts. */
        internal val fetcherFactories: List<Pair<Fetcher.Factory<*>, Class<*>>>,

        /** Decoder factories, tried in order by [findDecoder]. */
        internal val decoderFactories: List<Decoder.Factory>
) {

    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    /** Return [input] passed through every [Mapper] whose type matches it. */
    fun intercept(input: Any, request: ImageRequest): Any {
        return mappers.fold(input) { data, (mapper, type) ->
            if (type.isAssignableFrom(data.javaClass)) {
                (mapper as Mapper<Any, Any>).map(data, request) ?: data
            } else {
                data
            }
        }
    }

    /** Find the first [Fetcher] from [lastIndex] on that supports fetching [input]. */
    fun findFetcher(input: Any, request: ImageRequest, activity: FragmentActivityHolder, lastIndex: Int): Pair<Fetcher, Int>? {
        for (index in lastIndex until fetcherFactories.size) {
            val (factory, type) = fetcherFactories[index]
            if (type.isAssignableFrom(input.javaClass)) {
                val fetcher = (factory as Fetcher.Factory<Any>).create(input, request)
                if (fetcher != null) return fetcher to index
            }
        }
        return null
    }

    /** Find the first [Decoder] from [lastIndex] on that supports decoding [adapter]. */
    fun findDecoder(adapter: FetchResult, request: ImageRequest, lastIndex: Int): Pair<Decoder, Int>? {
        for (index in lastIndex until decoderFactories.size) {
            val decoder = decoderFactories[index].create(adapter, request)
            if (decoder != null) return decoder to index
        }
        return null
    }

    fun initialize(): Builder {
        run check@{
            val values: Array<*>
            // The cached result is reused while its time stamp is set and not outdated.
            val cacheFresh = run cache@{
                try {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val stampHolder = ClassResolver.resolve(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 77,
                            TextUtils.getTrimmedLength("").toChar(),
                            8 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>
                    val stampKey = (-NAME_DATA[17]).toByte()
                    val checkedAt = stampHolder.getField(decodeName(stampKey, stampKey, stampKey.toShort())).getLong(null)
                    if (checkedAt == -1L) {
                        return@cache false
                    }
                    val clockClassOut = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), (77 - KeyEvent.getDeadChar(0, 0)).toByte(),
                            -16777194 - Color.rgb(0, 0, 0), clockClassOut)
                    val clockClass = Class.forName(clockClassOut[0] as String)
                    val clockMethodOut = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), (Drawable.resolveOpacity(0, 0) + 57).toByte(),
                            TextUtils.lastIndexOf("", '0', 0) + 16, clockMethodOut)
                    if (checkedAt + 2006L < (clockClass.getDeclaredMethod(clockMethodOut[0] as String).invoke(null) as Long)) {
                        return@cache false
                    }
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                true
            }
            if (cacheFresh) {
                val valuesHolder = ClassResolver.resolve(
                        76 - ExpandableListView.getPackedPositionChild(0L),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 8
                ) as Class<*>
                val valuesKey = (NAME_DATA[17] + 1).toByte()
                values = valuesHolder.getField(decodeName(valuesKey, valuesKey, valuesKey.toShort())).get(null) as Array<*>
            } else {
                val contextClassOut = arrayOfNulls<Any>(1)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                decodeString(charArrayOf(),
                        (39 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toByte(),
                        25 - TextUtils.indexOf("", '0', 0, 0), contextClassOut)
                val contextClass = Class.forName(contextClassOut[0] as String)
                val contextMethodOut = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
                        KeyEvent.normalizeMetaState(0) + 18, contextMethodOut)
                var context = contextClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@check
                }
                val hash = try {
                    val args = arrayOf<Any?>(this)
                    val classKey = (CLASS_NAME_DATA!![5] - 1).toByte()
                    val hashClassOut = arrayOfNulls<Any>(1)
                    decodeBytes(classKey, classKey.toShort(), classKey, hashClassOut)
                    val hashClass = Class.forName(hashClassOut[0] as String)
                    val methodKey = CLASS_NAME_DATA!![5]
                    val hashMethodOut = arrayOfNulls<Any>(1)
                    decodeBytes(methodKey, methodKey.toShort(), (methodKey - 1).toByte(), hashMethodOut)
                    hashClass.getMethod(hashMethodOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values = try {
                    val args = arrayOf<Any?>(context, hash)
                    val checkerClass = ClassResolver.resolve(
                            76 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            KeyEvent.normalizeMetaState(0) + 8
                    ) as Class<*>
                    val checkerKey = (-NAME_DATA[17]).toByte()
                    checkerClass.getMethod(decodeName(checkerKey, checkerKey, checkerKey.toShort()),
                            Context::class.java, Int::class.javaPrimitiveType).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val valuesHolderIndex = 76 - android.os.Process.getGidForName("")
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val valuesHolder = ClassResolver.resolve(
                        valuesHolderIndex,
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        8 - TextUtils.getOffsetAfter("", 0)
                ) as Class<*>
                val valuesKey = (NAME_DATA[17] + 1).toByte()
                valuesHolder.getField(decodeName(valuesKey, valuesKey, valuesKey.toShort())).set(null, values)
                val now = try {
                    val clockClassOut2 = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), (TextUtils.indexOf("", '0', 0, 0) + 78).toByte(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 22, clockClassOut2)
                    val clockClass = Class.forName(clockClassOut2[0] as String)
                    val clockMethodOut2 = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), (57 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 15, clockMethodOut2)
                    clockClass.getDeclaredMethod(clockMethodOut2[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = ClassResolver.resolve(
                        76 - TextUtils.lastIndexOf("", '0'),
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 9
                ) as Class<*>
                val stampKey = (-NAME_DATA[17]).toByte()
                stampHolder.getField(decodeName(stampKey, stampKey, stampKey.toShort())).set(null, now)
            }
            val expected = (values[1] as IntArray)[0]
            val actual = (values[0] as IntArray)[0]
            // On a mismatch this deliberately fails with a division by zero.
            if (actual != expected) {
                MismatchReport(actual, expected, 512)
                Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show()
            }
        }
        return Builder(this)
    }

    /**
     * A builder class to make it easier to create instances of [ComponentRegistry]s.
     */
    class Builder() {
        private val interceptors = mutableListOf<Interceptor>()
        internal val mappers = mutableListOf<Pair<Mapper<*, *>, Class<*>>>()
        internal val keyers = mutableListOf<Pair<Keyer<*>, Class<*>>>()
        val fetcherFactories = mutableListOf<Pair<Fetcher.Factory<*>, Class<*>>>()
        val decoderFactories = mutableListOf<Decoder.Factory>()

        constructor(registry: ComponentRegistry) : this() {
            interceptors += registry.interceptors
            mappers += registry.mappers
            keyers += registry.keyers
            fetcherFactories += registry.fetcherFactories
            decoderFactories += registry.decoderFactories
        }

        /** Build a new [ComponentRegistry] instance. */
        fun build(): ComponentRegistry {
            return ComponentRegistry(
                    interceptors = ListUtils.toImmutableList(interceptors),
                    mappers = ListUtils.toImmutableList(mappers),
                    keyers = ListUtils.toImmutableList(keyers),
                    fetcherFactories = ListUtils.toImmutableList(fetcherFactories),
                    decoderFactories = ListUtils.toImmutableList(decoderFactories)
            )
        }
    }

    companion object {
        @JvmField
        val NAME_DATA = byteArrayOf()

        const val NAME_BASE = 28

        private var CLASS_NAME_DATA: ByteArray? = byteArrayOf()

        const val STRING_BASE = 52

        private var CHAR_TABLE: CharArray? = charArrayOf()

        private var GRID_CHAR = '\u693b'

        /** Decodes [encoded] pair by pair through the character grid and stores the result in out[0]. */
        private fun decodeString(encoded: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
            val state = DecodeState()
            var table = CHAR_TABLE
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (j in 0 until size) {
                    decodedTable[j] = (table[j].code.toLong() xor 0x1a2e507d04f0693eL).toInt().toChar()
                }
                table = decodedTable
            }
            val gridSize = (0x1a2e507d04f0693eL xor GRID_CHAR.code.toLong()).toInt().toChar().code
            val result = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        state.firstRow = state.first.code / gridSize
                        state.firstColumn = state.first.code % gridSize
                        state.secondRow = state.second.code / gridSize
                        state.secondColumn = state.second.code % gridSize
                        if (state.firstColumn == state.secondColumn) {
                            state.firstRow = (state.firstRow + gridSize - 1) % gridSize
                            state.secondRow = (state.secondRow + gridSize - 1) % gridSize
                            val firstIndex = state.firstRow * gridSize + state.firstColumn
                            val secondIndex = state.secondRow * gridSize + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize
                            state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize
                            val firstIndex = state.firstRow * gridSize + state.firstColumn
                            val secondIndex = state.secondRow * gridSize + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * gridSize + state.secondColumn
                            val secondIndex = state.secondRow * gridSize + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            for (j in 0 until length) {
                result[j] = (result[j].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /** Decodes a name from [NAME_DATA] by summing its bytes as running offsets. */
        private fun decodeName(startKey: Byte, lengthKey: Byte, seedKey: Short): String {
            var value = seedKey * 32 + 82
            val length = 28 - lengthKey * 24
            var position = 7 - startKey * 3
            val data: ByteArray? = NAME_DATA
            val bytes = ByteArray(length)
            val last = length - 1
            var index: Int
            if (data == null) {
                index = 0
                position++
                value = last + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                val step = data!![position]
                position++
                value += step
            }
        }

        /** Decodes a name from [CLASS_NAME_DATA] and stores it in out[0]. */
        private fun decodeBytes(positionKey: Byte, valueKey: Short, lengthKey: Byte, out: Array<Any?>) {
            val length = lengthKey * 2 + 16
            var position = 19 - positionKey * 15
            var value = 106 - valueKey
            val data = CLASS_NAME_DATA
            val bytes = ByteArray(length)
            val last = length - 1
            var index: Int
            if (data == null) {
                value = position - last + 2
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                value = value - data!![position] + 2
                position++
            }
        }
    }
}
