/*
 * Continuation used while collecting a flow of strings. Before each resumed collection step, it
 * loads a pair of check values, compares their first entries and throws when they differ. The
 * values come from fields reached through ClassTable. They are recomputed by a reflective call
 * only when the stored timestamp is unset or more than 1983 ms of elapsed realtime old, and the
 * fresh values and new timestamp are then written back to those fields. The non-throwing paths
 * record the incoming result, set the sign bit of label and call the flow's collect with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prirero.android.models.ds

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import core.ClassTable
import core.MismatchReport
import o.NetworkType
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Continuation of the response body flow's collection. Before resuming the
 * collection it compares the integrity check values and crashes when they differ.
 */
internal class PostLoadResultContinuation(
    private val owner: Flow<String>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Holds the last value handed to invokeSuspend before collection resumes.
     */
    @JvmField
    var result: Any? = null

    /**
     * State word of the continuation; only its sign bit is set here.
     */
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val checkValues: Array<Any?>
        // Check values computed less than 1983 ms ago are reused.
        val cacheValid = try {
            val computedAt = (ClassTable.read(
                ExpandableListView.getPackedPositionGroup(0L) + 85,
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                17 - TextUtils.lastIndexOf("", '0', 0)
            ) as Class<*>).getField("IconCompatParcelizer").getLong(null)
            // A timestamp of -1 means no values have been computed yet; otherwise the cache counts
            // as valid while at most 1983 ms have passed.
            computedAt != -1L && computedAt + 1983L >= Class.forName("android.os.SystemClock")
                .getDeclaredMethod("elapsedRealtime").invoke(null) as Long
        } catch (e: Exception) {
            // Any reflection failure here becomes a RuntimeException without the original cause.
            throw RuntimeException()
        }

        if (cacheValid) {
            val complexToFloat = TypedValue.complexToFloat(0)
            // Reuses the check-value array that an earlier refresh stored in the write field.
            checkValues = (ClassTable.read(
                85 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                TextUtils.getTrimmedLength("") + 18
            ) as Class<*>).getField("write").get(null) as Array<Any?>
        } else {
            // The application context is looked up reflectively from the running process; without
            // it, the check is skipped and collection resumes directly.
            var context = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                // collect next emission
                this.result = result.getOrThrow()
                label = label or Int.MIN_VALUE
                return (owner::collect as (FlowCollector<String>?, Continuation<Any?>) -> Any?)(null, this)
            }

            val identityHashCode = System.identityHashCode(this)
            checkValues = try {
                Class.forName("o.findPartiallyOrCompletelyInvisibleChildClosestToEnd")
                    .getMethod(
                        "write",
                        Context::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    .invoke(null, context, identityHashCode, 4) as Array<Any?>
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so that the callee's own exception propagates.
                throw e.cause ?: e
            }
            (ClassTable.read(
                AndroidCharacter.getMirror('0').code + 37,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                (KeyEvent.getMaxKeyCode() shr 16) + 18
            ) as Class<*>).getField("write").set(null, checkValues)

            // This time is stored in the IconCompatParcelizer field, so the next call within 1983
            // ms takes the cached path.
            val now = try {
                Class.forName("android.os.SystemClock").getDeclaredMethod("elapsedRealtime").invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val complexToFloat = TypedValue.complexToFloat(0)
            val classIndex = 85 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val classKey = View.MeasureSpec.getSize(0).toChar()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            (ClassTable.read(
                classIndex,
                classKey,
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 17
            ) as Class<*>).getField("IconCompatParcelizer").set(null, now)
        }

        // Both entries must be IntArray values, and only index 0 of each is compared; a value of
        // the wrong type throws ClassCastException.
        val secondValue = (checkValues[1] as IntArray)[0]
        val firstValue = (checkValues[0] as IntArray)[0]
        if (firstValue != secondValue) {
            // Collects, in order, the two results derived from the check values for the mismatch
            // report.
            val listState: MutableList<Any?> = ArrayList()
            val firstPart = try {
                (ClassTable.read(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1227,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    48 - Color.argb(0, 0, 0, 0)
                ) as Class<*>).getMethod("write", Array<Any>::class.java)
                    .invoke(null, *arrayOf<Any?>(checkValues))
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            listState.add(firstPart)
            val secondPart = try {
                (ClassTable.read(
                    1227 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    48 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                    .invoke(null, *arrayOf<Any?>(checkValues))
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            listState.add(secondPart)
            // The report object is built and then discarded without a stored reference.
            MismatchReport(firstValue, secondValue, NetworkType.read, listState)
            // The forced unwrap of a null Int throws NullPointerException, so the mismatch branch
            // ends with that exception and the toast is never shown.
            Toast.makeText(null, firstValue + (null as Int?)!!, 1).show()
        }

        // collect next emission
        this.result = result.getOrThrow()
        // Reached only when the values match; collection resumes with this continuation, as on the
        // no-context path.
        label = label or Int.MIN_VALUE
        return (owner::collect as (FlowCollector<String>?, Continuation<Any?>) -> Any?)(null, this)
    }

}
