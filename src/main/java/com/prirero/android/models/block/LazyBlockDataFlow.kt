/*
 * On each invocation, it first runs an integrity check that compares two stored int values. Those
 * values live in static fields of classes found through ClassTable.lookup, and they are reloaded
 * through reflection when the stored time is too old. If the values differ, the check throws
 * before any data is fetched. Next, it observes documents at the endpoint and removes consecutive
 * duplicates. Each document is reduced to its text and parsed into the response type, with
 * upstream work run on the mapper's dispatcher. The first parsed value, or null, is emitted to the
 * collector.
 */
package com.prirero.android.models.block

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import shared.ApiClient
import shared.ClassTable
import shared.IntegrityViolation
import shared.ViolationKind

class LazyBlockDataFlow(
        private val mapper: ApiClient,
        private val endpoint: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, x: Throwable) {
        // Integrity check: reloads the stored values when missing or older than 1996 ms,
        // then fails hard when the two stored values differ.
        run integrityCheck@{
            val stale = try {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                // The static long field write on the looked-up class holds the elapsedRealtime of
                // the last reload, as the else branch below sets it.
                val storedAt = (ClassTable.lookup((if (currentThreadTimeMillis < -1L) -1
                        else if (currentThreadTimeMillis == -1L) 0 else 1) + 76,
                        View.MeasureSpec.getMode(0).toChar(),
                        TextUtils.getTrimmedLength("") + 8) as Class<*>).getField("write").getLong(null)
                storedAt == -1L || storedAt + 1996L < Class.forName("android.os.SystemClock")
                        .getDeclaredMethod("elapsedRealtime").invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }

            val values: Array<*>
            // While fresh, the values array is read directly from the cached static field with no
            // recomputation.
            if (!stale) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                values = (ClassTable.lookup(77 - TextUtils.indexOf("", "", 0),
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        8 - TextUtils.getTrimmedLength("")) as Class<*>)
                        .getField("AudioAttributesCompatParcelizer").get(null) as Array<*>
            } else {
                // A reload needs the current Application, which is obtained reflectively from
                // ActivityThread; its applicationContext is used when present.
                var context = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                // Without a context only the integrity check is abandoned, and the document fetch
                // after this block still runs.
                if (context == null) {
                    return@integrityCheck
                }
                // The identity hash of this instance is passed with the context to the static
                // method that builds the new values array.
                val identityHashCode = System.identityHashCode(this)
                values = try {
                    (ClassTable.lookup(ExpandableListView.getPackedPositionGroup(0L) + 77,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            8 - TextUtils.getOffsetAfter("", 0)) as Class<*>)
                            .getMethod("AudioAttributesCompatParcelizer", Context::class.java, Int::class.javaPrimitiveType)
                            .invoke(null, context, identityHashCode) as Array<*>
                } catch (e: Throwable) {
                    // Method.invoke wraps errors thrown by the target in
                    // InvocationTargetException, so the underlying cause is rethrown when there is
                    // one.
                    throw e.cause ?: e
                }
                (ClassTable.lookup(Drawable.resolveOpacity(0, 0) + 77,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        8 - ExpandableListView.getPackedPositionType(0L)) as Class<*>)
                        .getField("AudioAttributesCompatParcelizer").set(null, values)
                // The new array is stored in its static field before the timestamp, so write is
                // only refreshed after the values have been cached.
                val elapsedRealtime = try {
                    Class.forName("android.os.SystemClock").getDeclaredMethod("elapsedRealtime")
                            .invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                (ClassTable.lookup(78 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        (-1 - MotionEvent.axisFromString("")).toChar(),
                        TextUtils.getTrimmedLength("") + 8) as Class<*>)
                        .getField("write").set(null, elapsedRealtime)
            }
            // Only the first element of each IntArray is compared: slot 1 is the expected value
            // and slot 0 the actual value.
            val expected = (values[1] as IntArray)[0]
            val actual = (values[0] as IntArray)[0]
            if (actual != expected) {
                IntegrityViolation(actual, expected, ViolationKind.MISMATCH)
                // The divisor is always zero, so this throws.
                Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show()
            }
        }

        val url = endpoint
        // eventInfo() is read only after hasEventInfo() confirms it exists, and otherwise an empty
        // prefix is passed.
        val prefix = if (mapper.hasEventInfo()) mapper.eventInfo().appEIDPID
        else ""

        val httpClient = mapper.storage()
        val typeRef = ResponseTypeReference()

        // The chain runs observe, then distinctUntilChanged, then AttributeTextFlow (text
        // extraction), then JsonParsingFlow (parsing), and flowOn moves all of that upstream work
        // onto the mapper's dispatcher.
        val result = JsonParsingFlow(AttributeTextFlow(httpClient
                .documents()
                .observe(url, 0, prefix)
                .distinctUntilChanged()), typeRef)
                .flowOn(mapper.dispatcher())

        // firstOrNull stops collecting after the first parsed value, which cancels the
        // observation, and it yields null if the flow completes without emitting.
        collector.emit(result.firstOrNull())
    }
}
