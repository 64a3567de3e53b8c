/*
 * Fans calls out over a growable array of entries and combines their results. It also carries a
 * header codec for span context. The dispatch, dispatchOnce and cancelAll loops call every entry
 * in index order and OR the outcomes, and cancelAll then drops entries whose own counter reached
 * zero. HeaderExtractor reads trace ids, baggage and configured headers, and HeaderInjector writes
 * ids and baggage back out under matching names.
 */
package o

import coil.memory.MemoryCache
import java.math.BigInteger
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * Holds a list of [Entry] objects and forwards each call to all of them.
 */
open class EntryDispatcher {

    @JvmField
    val entries = EntryArray<Entry>(arrayOfNulls<Entry>(16))

    // Every entry is called; the result is true if any of them returned true.
    open fun dispatch(attributes: Map<CacheKey, MemoryCache.Key.AudioAttributesCompatParcelizer>, phase: Phase,
                      counter: Counters.Counter, flag: Boolean): Boolean {
        var anyMatch = false
        val size = entries.size
        if (size > 0) {
            val arr = entries.array
            for (i in 0 until size) {
                val entry = arr[i] as Entry
                // The entry call sits left of the OR so it runs even after an earlier match;
                // swapping the operands would skip later entries once one returned true.
                if (entry.tryDispatch(attributes, phase, counter, flag) || anyMatch) {
                    anyMatch = true
                }
            }
        }
        return anyMatch
    }

    open fun dispatchOnce(attributes: Map<CacheKey, MemoryCache.Key.AudioAttributesCompatParcelizer>, phase: Phase,
                          counter: Counters.Counter, flag: Boolean): Boolean {
        var anyDispatched = false
        val size = entries.size
        if (size > 0) {
            val arr = entries.array
            for (i in 0 until size) {
                val entry = arr[i] as Entry
                if (entry.tryDispatchOnce(attributes, phase, counter, flag) || anyDispatched) {
                    anyDispatched = true
                }
            }
        }
        return anyDispatched
    }

    open fun resetAll() {
        val size = entries.size
        if (size > 0) {
            val arr = entries.array
            for (i in 0 until size) {
                (arr[i] as Entry).reset()
            }
        }
    }

    open fun cancelAll(counter: Counters.Counter): Boolean {
        var everCanceled = false
        val size = entries.size
        if (size > 0) {
            val arr = entries.array
            for (i in 0 until size) {
                val entry = arr[i] as Entry
                if (entry.cancel(counter) || everCanceled) {
                    everCanceled = true
                }
            }
        }
        // Runs after every cancel, so entries whose own counter count has dropped to zero are
        // removed in the same call.
        removeInactive(counter)
        return everCanceled
    }

    // Walks backwards so removals do not shift entries still to be checked.
    open fun removeInactive(counter: Counters.Counter) {
        for (i in entries.size - 1 downTo 0) {
            val entry = entries.array[i] as Entry
            if (entry.counter.count == 0) {
                entries.removeAt(i)
            }
        }
    }

    fun getEntries(): EntryArray<Entry> = entries

    // Entries whose probe is no longer alive are removed and reset; the others are pruned.
    fun prune() {
        var i = 0
        // i advances only when the entry is kept, so after a removal the same index is read again.
        while (i < entries.size) {
            val entry = entries.array[i] as Entry
            val scopeState = entry.probe.check()
            if (!scopeState.isAlive()) {
                entries.removeAt(i)
                entry.reset()
            } else {
                entry.prune()
                i++
            }
        }
    }

    class HeaderExtractor(headerFields: Map<String, String>) : Codec.Extractor {

        private val normalizedHeaders: MutableMap<String, String> = HashMap()

        init {
            for (entry in headerFields.entries) {
                // Names are trimmed and lowercased with the US locale so they match the lowercased
                // incoming keys, e.g. " Foo " becomes "foo"; the map value is the tracestate key
                // used later.
                normalizedHeaders[entry.key.trim { it <= ' ' }.lowercase(Locale.US)] = entry.value
            }
        }

        override fun extract(headers: Headers): SpanContext? {
            try {
                // Both maps start as the shared immutable empty map and are swapped for a HashMap
                // on their first insert, since writing into the empty map would throw.
                var baggage: MutableMap<String, String?> = Collections.emptyMap()
                var tracestate: MutableMap<String, String?> = Collections.emptyMap()
                var traceId = BigInteger.ZERO
                var spanId = BigInteger.ZERO

                for ((rawKey, value) in headers) {
                    val key = rawKey.lowercase(Locale.US)
                    if (value == null) continue

                    if ("Trace-ID".equals(key, ignoreCase = true)) {
                        traceId = Codec.parseId(value, 10)
                    } else if ("Span-ID".equals(key, ignoreCase = true)) {
                        spanId = Codec.parseId(value, 10)
                    } else if (key.startsWith(("Baggage-").lowercase(Locale.US))) {
                        if (baggage.isEmpty()) {
                            baggage = HashMap()
                        }
                        baggage[key.replace(("Baggage-").lowercase(Locale.US), "")] = Codec.decodeValue(value)
                    }

                    // Checked apart from the chain above, so a configured header can also be an id
                    // or baggage header and still land in tracestate.
                    if (normalizedHeaders.containsKey(key)) {
                        if (tracestate.isEmpty()) {
                            tracestate = HashMap()
                        }
                        tracestate[normalizedHeaders[key]!!] = Codec.decodeValue(value)
                    }
                }

                // A full context needs a nonzero trace id; spanId may still be zero here.
                if (BigInteger.ZERO != traceId) {
                    val context = RemoteSpanContext(traceId, spanId, 1, null, baggage, tracestate)
                    context.remote.set(true)
                    return context
                }

                if (!tracestate.isEmpty()) {
                    return TracestateSpanContext(null, tracestate)
                }
            } catch (ignored: RuntimeException) {
            }
            return null
        }
    }

    class HeaderInjector : Codec.Injector {
        override fun inject(context: SpanSnapshot, carrier: HeaderWriter) {
            carrier.put("Trace-ID", context.traceId.toString())
            carrier.put("Span-ID", context.spanId.toString())
            carrier.put("Parent_ID", context.parentId.toString())
            for ((key, value) in context.baggage) {
                // Baggage keys get the prefix the extractor strips, and values are encoded to
                // match its decoding.
                carrier.put("Baggage-$key", Codec.encodeValue(value))
            }
        }
    }
}
