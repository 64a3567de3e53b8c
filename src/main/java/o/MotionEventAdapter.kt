/*
 * Turns each MotionEvent into a PointerEventBatch holding one TouchPoint per pointer, and also
 * holds two codecs that read and write trace context in HTTP headers. Across calls, process keeps
 * idMap, which maps platform pointer ids to its own ids, and pressed flags for mouse and hover
 * pointers. Both are cleared on cancel, or when a single-pointer event comes from a new tool type
 * or source. Each call first assigns ids, then builds samples with packed coordinates, tool,
 * history and scroll deltas, and last prunes ids the event no longer carries.
 */
package o

import android.os.Build
import android.util.SparseBooleanArray
import android.util.SparseLongArray
import android.view.MotionEvent
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.util.Collections
import java.util.HashMap
import java.util.Locale

class MotionEventAdapter {
    /**
     * Starts at -1, so the first single-pointer event always counts as a device change, which
     * clears maps that are still empty.
     */
    private var lastToolType = -1
    private var lastSource = -1
    private val samples = ArrayList<TouchPoint>()

    /**
     * Maps a platform pointer id to this adapter's id, which stays fixed for as long as the entry
     * lives.
     */
    @JvmField
    val idMap = SparseLongArray()

    @JvmField
    val pressed = SparseBooleanArray()
    /**
     * Only ever increments and is never reset, not even on cancel, so a pointer that reappears
     * after its entry was dropped gets a new id and never reuses an old one.
     */
    private var nextId = 0L

    /**
     * @param event the original android.view.MotionEvent
     * @param coordinateConverter utility class that converts between raw and local
     *                            X/Y coords
     */
    fun process(event: MotionEvent, coordinateConverter: CoordinateConverter): PointerEventBatch? {
        // Cancel returns null instead of a batch, so callers get no samples for it.
        if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
            // Gestures are cancelled for some reason, take that as a sign to drop
            // everything and start with a clean state.
            idMap.clear()
            pressed.clear()

            return null
        }
        // Only single-pointer events are checked, because with several pointers index 0 need not
        // be the gesture's first pointer.
        if (event.pointerCount == 1) {
            // If the primary event of the gesture has changed, we're almost surely sourcing
            // this from a different device. Flush our context to make sure we identify
            // pointers from the new device...
            val toolType = event.getToolType(0)
            val source = event.source
            if (toolType != lastToolType || source != lastSource) {
                lastToolType = toolType
                lastSource = source
                pressed.clear()
                idMap.clear()
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_DOWN ||
            event.actionMasked == MotionEvent.ACTION_POINTER_DOWN
        ) {
            val pointerIndex = event.actionIndex
            val androidId = event.getPointerId(pointerIndex)

            // If we don't know this pointer id, add it to our map.
            if (idMap.indexOfKey(androidId) < 0) {
                idMap.put(androidId, nextId++)
                // Mouse pointers are flagged pressed when first seen, which keeps their id mapped
                // after they go up.
                if (event.getToolType(pointerIndex) == MotionEvent.TOOL_TYPE_MOUSE) {
                    pressed.put(androidId, true)
                }
            }
        } else {
            // A hover-enter pointer gets an id here but is marked pressed below.
            if (event.actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
                val androidId = event.getPointerId(0)
                if (idMap.indexOfKey(androidId) < 0) {
                    idMap.put(androidId, nextId++)
                }
            }
        }

        // Hovering pointers are recorded as pressed; scroll events count as down only
        // while a button is held.
        val isHover = event.actionMasked == MotionEvent.ACTION_HOVER_EXIT ||
            event.actionMasked == MotionEvent.ACTION_HOVER_MOVE ||
            event.actionMasked == MotionEvent.ACTION_HOVER_ENTER
        val isScroll = event.actionMasked == MotionEvent.ACTION_SCROLL
        // Marking hover pointers pressed keeps their mapping alive when removeStalePointers sees
        // an up.
        if (isHover) {
            val pointerIndex = event.actionIndex
            val androidId = event.getPointerId(pointerIndex)
            pressed.put(androidId, true)
        }

        // Index of the pointer going up; that pointer is not reported as down.
        val skipIndex: Int = when (event.actionMasked) {
            MotionEvent.ACTION_UP -> 0
            MotionEvent.ACTION_POINTER_UP -> event.actionIndex
            else -> -1
        }
        // The list is reused, so it is emptied before this event's samples are added.
        samples.clear()
        var i = 0
        val count = event.pointerCount
        while (i < count) {
            // && binds tighter than ||, so a hover is never down, a scroll is down only while a
            // button is held, and every other action is down. For example, a scroll with
            // buttonState 0 gives false, and one with the primary button held gives true.
            var down = !(isHover || isScroll && event.buttonState == 0)
            if (i == skipIndex) {
                down = false
            }
            val androidId = event.getPointerId(i)
            var ourId: Long
            // Any pointer that reached this loop without a down or hover-enter, such as a move
            // after a reset, gets a new id here.
            val index = idMap.indexOfKey(androidId)
            if (index >= 0) {
                ourId = idMap.valueAt(index)
            } else {
                ourId = nextId
                idMap.put(androidId, ourId)
                nextId++
            }
            val force = event.getPressure(i)
            val x = event.getX(i)
            val y = event.getY(i)
            // This local shadows the field. It reads the flag stored for this pointer's platform
            // id, and false when none is stored.
            val pressed = this.pressed.get(event.getPointerId(i), false)
            val rawPackedCoords: Long
            // x's float bits fill the high 32 bits and y's the low 32. The mask stops a negative y
            // from sign-extending into x's half: y = -1.0f has bits 0xBF800000, toLong gives
            // 0xFFFFFFFFBF800000, and the mask leaves 0x00000000BF800000. With x = 1.0f and y =
            // 2.0f the long is 0x3F80000040000000.
            var packedXY = FloatBits.pack(
                (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
            )

            // On the first pointer we can provide the actual raw (from the perspective of the
            // device) x/y for this event.
            if (i == 0) {
                val rawX = event.rawX
                val rawY = event.rawY
                rawPackedCoords = FloatBits.pack(
                    (rawX.toBits().toLong() shl 32) or
                            (rawY.toBits().toLong() and 0xFFFFFFFFL)
                )
                // Only pointer 0 has rawX/rawY on every API level, so its local value is taken
                // from the converter applied to the raw pair.
                packedXY = coordinateConverter.toRawCoords(rawPackedCoords)
            } else {
                // Else we look at our wrappers to decide how we calculate the raw coords.
                if (Build.VERSION.SDK_INT >= 29) {
                    // On API 29 and above the raw coordinates of any pointer can be read, so the
                    // same conversion is used as for pointer 0.
                    rawPackedCoords = Api29Wrappers.getRawPackedCoords(event, i)
                    packedXY = coordinateConverter.toRawCoords(rawPackedCoords)
                } else {
                    // Below API 29 the flow is reversed: the raw value is derived from the local
                    // coordinates.
                    rawPackedCoords = coordinateConverter.toCoords(packedXY)
                }
            }
            val type = event.getToolType(i)
            // The raw tool-type codes map to ToolTypeMapper values; any other code maps to
            // unknown.
            val tool = when (type) {
                1 -> ToolTypeMapper.finger()
                2 -> ToolTypeMapper.stylus()
                3 -> ToolTypeMapper.mouse()
                4 -> ToolTypeMapper.eraser()
                else -> ToolTypeMapper.unknown()
            }
            // Copy historical points for this sample
            val nHistorical = event.historySize
            val historicalPoints = ArrayList<HistoricalPoint>()
            var j = 0
            while (j < nHistorical) {
                val hX = event.getHistoricalX(i, j)
                val hY = event.getHistoricalY(i, j)
                // Historical positions that are NaN or infinite are dropped, so the list can be
                // shorter than historySize.
                if (!hX.isInfinite() && !hX.isNaN() && !hY.isInfinite() && !hY.isNaN()) {
                    // The historical time is per batch index j and is shared by all pointers.
                    val hTime = event.getHistoricalEventTime(j)
                    val packedHxHy = FloatBits.pack(
                        (hX.toBits().toLong() shl 32) or (hY.toBits().toLong() and 0xFFFFFFFFL)
                    )
                    historicalPoints.add(HistoricalPoint(hTime, packedHxHy))
                }
                j++
            }
            val packedDxDy: Long = if (event.actionMasked == MotionEvent.ACTION_SCROLL) {
                val dx = event.getAxisValue(MotionEvent.AXIS_HSCROLL)
                // The vertical axis is negated. Adding 0f turns a negative zero into positive
                // zero: -0f on its own has its sign bit set, while 0f + -0f is +0f, so its packed
                // bits are all zero like the other half.
                val dy = 0f + -event.getAxisValue(MotionEvent.AXIS_VSCROLL)
                FloatBits.pack(
                    (dx.toBits().toLong() shl 32) or (dy.toBits().toLong() and 0xFFFFFFFFL)
                )
            } else {
                // Every action other than scroll reports no scroll delta.
                FloatBits.zero()
            }
            samples.add(
                TouchPoint(
                    ourId,
                    event.eventTime,
                    rawPackedCoords,
                    packedXY,
                    down,
                    force,
                    tool,
                    pressed,
                    historicalPoints,
                    packedDxDy
                )
            )
            ++i
        }

        // Prune our id map of any ids in it that we are *no longer receiving data on*...
        removeStalePointers(event)
        // The batch keeps the platform event alongside the samples and its time.
        return PointerEventBatch(event.eventTime, samples, event)
    }

    /**
     * Runs after the samples are built, so a pointer going up still shows in this batch, as not
     * down, before its id is dropped.
     */
    private fun removeStalePointers(event: MotionEvent) {
        // If this is an up, we need to get rid of the up'd pointer unless it is marked as pressed...
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
            val removedId = event.getPointerId(event.actionIndex)
            // Pressed pointers, meaning mouse or hover ones, keep their id across an up, so the
            // next event reuses it.
            if (!pressed.get(removedId, false)) {
                idMap.delete(removedId)
                pressed.delete(removedId)
            }
        }
        // Only a map holding more entries than the event has pointers gets scanned; a map of the
        // same size or smaller is left as it is.
        if (idMap.size() > event.pointerCount) {
            // If we're carrying more pointers than the event we were passed came with, we probably
            // dropped some.
            var i = idMap.size() - 1
            // Walking from the last index down lets removeAt drop entries without shifting those
            // still to be visited.
            while (i >= 0) {
                val androidId = idMap.keyAt(i)
                var valid = false
                var p = 0
                var n = event.pointerCount
                while (p < n) {
                    if (event.getPointerId(p) == androidId) {
                        valid = true
                        break
                    }
                    ++p
                }
                if (!valid) {
                    idMap.removeAt(i)
                    pressed.delete(androidId)
                }
                i--
            }
        }
    }

    /**
     * Reads trace context from incoming headers. The constructor's map takes header names to tag
     * names; its keys are trimmed and lowercased in Locale.US so they match the lowercased header
     * keys.
     */
    class DatadogExtractor(map: Map<String, String>) : HttpCodec.Extractor {
        private val taggedHeaders = HashMap<String, String>()

        init {
            for ((key, value) in map) {
                taggedHeaders[key.trim().lowercase(Locale.US)] = value
            }
        }

        /**
         * Later duplicates of a header overwrite earlier ones. A header with a null value is
         * skipped.
         */
        override fun extract(carrier: HeaderCarrier): SpanContext? {
            try {
                // Both maps start as immutable empty maps and are swapped for a HashMap on the
                // first insert, so headers with no baggage or tags allocate nothing.
                var baggage: MutableMap<String, String> = Collections.emptyMap()
                var tags: MutableMap<String, String> = Collections.emptyMap()
                var traceId = BigInteger.ZERO
                var spanId = BigInteger.ZERO
                val iterator = carrier.iterator()
                var origin: String? = null
                // Int.MIN_VALUE stands for a priority that no header supplied.
                var samplingPriority = Int.MIN_VALUE
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key.lowercase(Locale.US)
                    val value = entry.value
                    if (value != null) {
                        if ("x-datadog-trace-id".equals(key, ignoreCase = true)) {
                            traceId = HttpCodec.parseBigInteger(value, 10)
                        } else if ("x-datadog-parent-id".equals(key, ignoreCase = true)) {
                            spanId = HttpCodec.parseBigInteger(value, 10)
                        } else if ("x-datadog-sampling-priority".equals(key, ignoreCase = true)) {
                            // A non-numeric value throws NumberFormatException, which the catch
                            // below turns into a null result.
                            samplingPriority = Integer.parseInt(value)
                        } else if ("x-datadog-origin".equals(key, ignoreCase = true)) {
                            origin = value
                        } else if (key.startsWith("ot-baggage-")) {
                            if (baggage.isEmpty()) {
                                baggage = HashMap()
                            }
                            // replace removes every occurrence of the prefix, not just the leading
                            // one.
                            baggage[key.replace("ot-baggage-", "")] = HttpCodec.decode(value)
                        }
                        // This check runs apart from the chain above, so a known header can also
                        // be copied into tags under its mapped name.
                        if (taggedHeaders.containsKey(key)) {
                            if (tags.isEmpty()) {
                                tags = HashMap()
                            }
                            tags[taggedHeaders[key]!!] = HttpCodec.decode(value)
                        }
                    }
                }
                // A zero trace id, which is also what an absent header leaves, means no full
                // context. For example, with only an origin header present, a TagContext is
                // returned instead.
                if (BigInteger.ZERO != traceId) {
                    val context = ExtractedContext(traceId, spanId, samplingPriority, origin, baggage, tags)
                    context.priorityLocked.set(true)
                    return context
                }
                // If there is no trace id, no origin and no tags, the result is null.
                if (origin != null || !tags.isEmpty()) {
                    return TagContext(origin, tags)
                }
            } catch (e: RuntimeException) {
                // Malformed headers yield no context.
            }
            return null
        }
    }

    /**
     * Writes trace context into outgoing headers. Baggage keys get the ot-baggage- prefix, and
     * their values go through HttpCodec.encode.
     */
    class DatadogInjector : HttpCodec.Injector {
        override fun inject(context: TraceContext, carrier: HeaderSink) {
            carrier.put("x-datadog-trace-id", context.traceId.toString())
            carrier.put("x-datadog-parent-id", context.spanId.toString())
            // When the root span is still reachable its origin wins; otherwise the context's own
            // origin is used.
            val reference: WeakReference<TraceSpan>? = context.trace.rootSpan.get()
            val span = reference?.get()
            val origin = if (span != null) {
                span.context.origin
            } else {
                context.origin
            }
            if (origin != null) {
                carrier.put("x-datadog-origin", origin)
            }
            for ((key, value) in context.baggage) {
                carrier.put("ot-baggage-$key", HttpCodec.encode(value))
            }
            // The sampling priority is written as the constant 1, whatever the context holds.
            carrier.put("x-datadog-sampling-priority", "1")
        }
    }
}
