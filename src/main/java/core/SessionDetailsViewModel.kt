package core

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.prirero.android.offline.sessiondetails.SessionDetails
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.flow.MutableStateFlow

class SessionDetailsViewModel(
    useCase: NetworkStatusUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val state = MutableStateFlow(
        SessionDetailsState(),
    )

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            val useCase = UseCaseProvider.networkStatusUseCase()
            @Suppress("UNCHECKED_CAST")
            return SessionDetailsViewModel(
                useCase = useCase,
                savedStateHandle = handle
            ) as T
        }
    }

    init {
        // Listen to data changes from the use case
        useCase.statusFlow().onEach { status ->
            updateState(
                this,
                SessionDetailsState.withOnlineStatus(
                    state.value,
                    status == NetworkStatus.Online,
                ),
            )
        }.launchIn(viewModelScope)


        // Pull args from savedStateHandle
        val sessionDetails = savedStateHandle.get<SessionDetails>("ARGS_SESSION_DETAILS")
        if (sessionDetails != null) {
            val id = sessionDetails.id
            val title = sessionDetails.title
            val date = sessionDetails.date
            val hours = sessionDetails.hours
            val location = sessionDetails.location
            val isUserRegistered = sessionDetails.isUserRegistered
            val description = sessionDetails.description
            val speakers = sessionDetails.speakers

            val isOnline = useCase.statusFlow().value == NetworkStatus.Online

            val tags = sessionDetails.tags.map { tag ->
                Tag(
                    title = tag.label ?: "",
                    fontColor = tag.fontColor ?: "",
                    bgColor = tag.backgroundColor ?: "",
                )
            }

            state.value = (
                SessionDetailsState(
                    id = id,
                    title = title,
                    date = date,
                    hours = hours,
                    location = location,
                    isUserRegistered = isUserRegistered,
                    description = description,
                    speakers = speakers,
                    tags = tags,
                    isOnline = isOnline
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun updateState(viewModel: SessionDetailsViewModel, newState: SessionDetailsState) {
            viewModel.state.value = newState
        }
    }

    data class SessionDetailsState(
        val id: String? = null,
        private val title: String? = null,
        val date: String? = null,
        val hours: String? = null,
        val location: String? = null,
        val isUserRegistered: Boolean? = null,
        val description: String? = null,
        val speakers: List<String>? = null,
        val tags: List<Tag>? = null,
        private val isOnline: Boolean = false,
    ) {

        /**
         * Returns the title. Before that, a pair of values is loaded reflectively (or reused while the
         * stored timestamp is recent enough) and compared.
         */
        fun getTitle(): String? {
            val values: Array<*>
            val isCached = try {
                val stampHolder = ClassResolver.resolve(
                    Color.green(0) + 85,
                    KeyEvent.normalizeMetaState(0).toChar(),
                    Drawable.resolveOpacity(0, 0) + 18,
                ) as Class<*>
                val stampKey = (fieldNameBytes[6] + 1).toByte()
                val stamp = stampHolder.getField(
                    decodeFieldName(stampKey.toShort(), stampKey, (-fieldNameBytes[6]).toByte().toInt())
                ).getLong(null)
                if (stamp == -1L) {
                    false
                } else {
                    val decodedClass = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        ((Process.myPid() shr 22) + 15).toByte(),
                        21 - TextUtils.lastIndexOf("", '0'),
                        decodedClass,
                    )
                    val sourceClass = Class.forName(decodedClass[0] as String)
                    val decodedMethod = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        ((Process.myTid() shr 22) + 58).toByte(),
                        MotionEvent.axisFromString("") + 16,
                        decodedMethod,
                    )
                    // the stored values are reused while the stamp is within the limit
                    stamp + 1976L >= (sourceClass.getDeclaredMethod(decodedMethod[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }

            if (isCached) {
                val offset = TextUtils.getOffsetBefore("", 0) + 85
                val key = View.MeasureSpec.getSize(0).toChar()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val holder = ClassResolver.resolve(
                    offset,
                    key,
                    18 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                ) as Class<*>
                val fieldKey = (-fieldNameBytes[6]).toByte()
                values = holder.getField(
                    decodeFieldName(fieldKey.toShort(), fieldKey, (fieldKey - 1).toByte().toInt())
                ).get(null) as Array<*>
            } else {
                val decodedClass = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 12).toByte(),
                    26 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    decodedClass,
                )
                val providerClass = Class.forName(decodedClass[0] as String)
                val positionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val decodedMethod = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    (115 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                    (if (positionForGroup < 0L) -1 else if (positionForGroup == 0L) 0 else 1) + 18,
                    decodedMethod,
                )
                var context = providerClass.getMethod(decodedMethod[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return title
                }

                val checksum = try {
                    val args = arrayOf<Any?>(this)
                    val classLength = encodedBytes[25]
                    val classValue = encodedBytes[25]
                    val decodedChecksumClass = arrayOfNulls<Any>(1)
                    decodeBytes(
                        classLength.toShort(),
                        (classLength.toInt() or 0x24).toByte().toShort(),
                        classValue.toInt(),
                        decodedChecksumClass,
                    )
                    val checksumClass = Class.forName(decodedChecksumClass[0] as String)
                    val methodLength = encodedBytes[25]
                    val methodValue = encodedBytes[7]
                    val decodedChecksumMethod = arrayOfNulls<Any>(1)
                    decodeBytes(
                        methodLength.toShort(),
                        (methodLength.toInt() or 0x15).toByte().toShort(),
                        methodValue.toInt(),
                        decodedChecksumMethod,
                    )
                    checksumClass.getMethod(decodedChecksumMethod[0] as String, Any::class.java)
                        .invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                values = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 4
                    args[1] = checksum
                    args[0] = context
                    val classIndex = lookupBytes[55]
                    val classValue = lookupBytes[5]
                    val lookupClass = Class.forName(decodeLookupName(classIndex, classValue.toInt(), classValue.toShort()))
                    val methodIndex = (lookupMask and 0xb4).toByte()
                    val methodValue = lookupBytes[9]
                    val methodName = decodeLookupName(methodIndex, methodValue.toInt(), methodValue.toShort())
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val typeLength = encodedBytes[7]
                    val typeIndex = encodedBytes[9]
                    val typeValue = encodedBytes[32]
                    val decodedType = arrayOfNulls<Any>(1)
                    decodeBytes(typeLength.toShort(), typeIndex.toShort(), typeValue.toInt(), decodedType)
                    parameterTypes[0] = Class.forName(decodedType[0] as String)
                    parameterTypes[1] = Int::class.java
                    parameterTypes[2] = Int::class.java
                    lookupClass.getMethod(methodName, *parameterTypes).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                val holder = ClassResolver.resolve(
                    85 - ExpandableListView.getPackedPositionType(0L),
                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                    17 - ImageFormat.getBitsPerPixel(0),
                ) as Class<*>
                val fieldKey = (-fieldNameBytes[6]).toByte()
                holder.getField(
                    decodeFieldName(fieldKey.toShort(), fieldKey, (fieldKey - 1).toByte().toInt())
                ).set(null, values)

                val now = try {
                    val decodedSourceClass = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        (15 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(),
                        22 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        decodedSourceClass,
                    )
                    val sourceClass = Class.forName(decodedSourceClass[0] as String)
                    val decodedSourceMethod = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        (View.resolveSize(0, 0) + 58).toByte(),
                        15 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        decodedSourceMethod,
                    )
                    sourceClass.getDeclaredMethod(decodedSourceMethod[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val offset = -16777131 - Color.rgb(0, 0, 0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val stampHolder = ClassResolver.resolve(
                    offset,
                    (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 18,
                ) as Class<*>
                val nameBytes = fieldNameBytes
                val stampKey = (nameBytes[6] + 1).toByte()
                stampHolder.getField(
                    decodeFieldName(stampKey.toShort(), stampKey, (-nameBytes[6]).toByte().toInt())
                ).set(null, now)
            }

            val expected = (values[1] as IntArray)[0]
            val actual = (values[0] as IntArray)[0]
            if (actual != expected) {
                val list = ArrayList<Any?>()
                val firstResult = try {
                    val args = arrayOf<Any?>(values)
                    (ClassResolver.resolve(
                        ExpandableListView.getPackedPositionChild(0L) + 1228,
                        (TextUtils.indexOf("", '0') + 1).toChar(),
                        Color.green(0) + 48,
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                list.add(firstResult)
                val secondResult = try {
                    val args = arrayOf<Any?>(values)
                    (ClassResolver.resolve(
                        Process.getGidForName("") + 1228,
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        Drawable.resolveOpacity(0, 0) + 48,
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                list.add(secondResult)
                Toast.makeText(null as Context?, actual + (null as Int?)!!, 1).show()
            }
            return title
        }

        companion object {

            @JvmField
            val lookupBytes: ByteArray = byteArrayOf()

            @JvmField
            val lookupMask: Int = 122

            @JvmField
            val fieldNameBytes: ByteArray = byteArrayOf()

            @JvmField
            val fieldNameMask: Int = 39

            private var encodedBytes: ByteArray = byteArrayOf()

            @JvmField
            val encodedBytesMask: Int = 128

            private var charTable: CharArray = charArrayOf()

            private var charTableWidth: Char = '\u693b'

            @JvmStatic
            fun withOnlineStatus(
                current: SessionDetailsState,
                isOnline: Boolean,
            ) =
                SessionDetailsState(
                    id = current.id,
                    title = current.title,
                    date = current.date,
                    hours = current.hours,
                    location = current.location,
                    isUserRegistered = current.isUserRegistered,
                    description = current.description,
                    speakers = current.speakers,
                    tags = current.tags,
                    isOnline = isOnline,
                )

            // Decodes character pairs against the unmasked char table and stores the result in out[0].
            private fun decodeChars(
                encoded: CharArray,
                shift: Byte,
                length: Int,
                out: Array<Any?>,
            ) {
                val decodeState = DecodeState()
                var table: CharArray? = charTable
                if (table != null) {
                    val size = table.size
                    val unmasked = CharArray(size)
                    for (i in 0 until size) {
                        unmasked[i] = (table[i].code.toLong() xor 0x1a2e507d04f0693eL).toInt().toChar()
                    }
                    table = unmasked
                }
                val width = (0x1a2e507d04f0693eL xor charTableWidth.code.toLong()).toInt().toChar().code
                val decoded = CharArray(length)
                val pairedLength: Int
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    decodeState.index = 0
                    while (decodeState.index < pairedLength) {
                        decodeState.first = encoded[decodeState.index]
                        decodeState.second = encoded[decodeState.index + 1]
                        if (decodeState.first == decodeState.second) {
                            decoded[decodeState.index] = (decodeState.first.code - shift).toChar()
                            decoded[decodeState.index + 1] = (decodeState.second.code - shift).toChar()
                        } else {
                            decodeState.firstRow = decodeState.first.code / width
                            decodeState.firstColumn = decodeState.first.code % width
                            decodeState.secondRow = decodeState.second.code / width
                            decodeState.secondColumn = decodeState.second.code % width
                            if (decodeState.firstColumn == decodeState.secondColumn) {
                                decodeState.firstRow = (decodeState.firstRow + width - 1) % width
                                decodeState.secondRow = (decodeState.secondRow + width - 1) % width
                                val firstIndex = decodeState.firstRow * width + decodeState.firstColumn
                                val secondIndex = decodeState.secondRow * width + decodeState.secondColumn
                                decoded[decodeState.index] = table!![firstIndex]
                                decoded[decodeState.index + 1] = table[secondIndex]
                            } else if (decodeState.firstRow == decodeState.secondRow) {
                                decodeState.firstColumn = (decodeState.firstColumn + width - 1) % width
                                decodeState.secondColumn = (decodeState.secondColumn + width - 1) % width
                                val firstIndex = decodeState.firstRow * width + decodeState.firstColumn
                                val secondIndex = decodeState.secondRow * width + decodeState.secondColumn
                                decoded[decodeState.index] = table!![firstIndex]
                                decoded[decodeState.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = decodeState.firstRow * width + decodeState.secondColumn
                                val secondIndex = decodeState.secondRow * width + decodeState.firstColumn
                                decoded[decodeState.index] = table!![firstIndex]
                                decoded[decodeState.index + 1] = table[secondIndex]
                            }
                        }
                        decodeState.index += 2
                    }
                }
                for (i in 0 until length) {
                    decoded[i] = (decoded[i].code xor 0x359a).toChar()
                }
                out[0] = String(decoded)
            }

            // Builds a Latin-1 string by adding successive deltas from fieldNameBytes.
            private fun decodeFieldName(
                lengthKey: Short,
                valueKey: Byte,
                indexKey: Int,
            ): String {
                val table: ByteArray? = fieldNameBytes
                var index = 22 - indexKey * 19
                val length = 20 - lengthKey * 15
                var value = valueKey * 46 + 73
                val result = ByteArray(length)
                val last = length - 1
                var position = 0
                if (table == null) {
                    value += index
                }
                while (true) {
                    result[position] = value.toByte()
                    if (position == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    val delta = table!![index]
                    position++
                    value += delta
                }
            }

            // Builds a Latin-1 string by subtracting successive deltas from lookupBytes.
            private fun decodeLookupName(
                indexKey: Byte,
                valueKey: Int,
                lengthKey: Short,
            ): String {
                var index = indexKey + 4
                val length = 50 - lengthKey * 30
                var value = 99 - valueKey * 26
                val table: ByteArray? = lookupBytes
                val result = ByteArray(length)
                var position = 0
                if (table == null) {
                    value = length + -index - 2
                }
                while (true) {
                    val next = position + 1
                    result[position] = value.toByte()
                    if (next == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    val delta = table!![index]
                    position = next
                    value = value + -delta - 2
                }
            }

            // Builds a Latin-1 string from encodedBytes and stores it in out[0].
            private fun decodeBytes(
                lengthKey: Short,
                indexKey: Short,
                valueKey: Int,
                out: Array<Any?>,
            ) {
                val table: ByteArray? = encodedBytes
                val length = lengthKey * 7 + 16
                var value = 106 - valueKey
                var index = indexKey + 4
                val result = ByteArray(length)
                var position = 0
                if (table == null) {
                    value = value + length - 4
                }
                while (true) {
                    val next = position + 1
                    result[position] = value.toByte()
                    if (next == length) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    index++
                    val delta = table!![index]
                    position = next
                    value = value + delta - 4
                }
            }
        }
    }

    data class Tag(
        val title: String,
        val fontColor: String,
        val bgColor: String,
    )
}
