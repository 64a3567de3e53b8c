package com.datadog.android.rum.tracking

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import androidx.fragment.app.Fragment
import integrity.ClassVault
import integrity.TamperReport
import integrity.TamperSite

/**
 * A [ComponentPredicate] implementation which is accepting all Support Library [Fragment]s.
 * @param accept expects [Fragment] object to match expected value of [ComponentPredicate]
 */
open class AcceptAllSupportFragments : ComponentPredicate<Fragment> {

    /**
     * @inheritdoc
     */
    @Suppress("EmptyFunctionBlock")
    override fun accept(component: Fragment): Boolean { return true }

    /**
     * @inheritdoc
     */
    @Suppress("EmptyFunctionBlock")
    override fun getViewName(component: Fragment): String? {
        // Integrity check: reuses a recent snapshot or takes a fresh one, and aborts when the
        // recorded and current values differ.
        val refresh = try {
            val classIndex = android.os.Process.getGidForName("") + 78
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val lastCheck = (ClassVault.load(
                classIndex,
                (1 - elapsedCpuTime.compareTo(0L)).toChar(),
                globalActionKeyTimeout.compareTo(0L) + 7
            ) as Class<*>).getField("read").getLong(null)
            lastCheck == -1L || lastCheck + 1872L < (
                Class.forName("android.os.SystemClock")
                    .getDeclaredMethod("elapsedRealtime").invoke(null) as Long
                )
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val checkState: Array<*>
        if (!refresh) {
            checkState = (ClassVault.load(
                76 - TextUtils.lastIndexOf("", '0', 0, 0),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 8
            ) as Class<*>).getField("RemoteActionCompatParcelizer").get(null) as Array<*>
        } else {
            var context = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                return null
            }
            val identityHashCode = System.identityHashCode(this)
            checkState = try {
                (ClassVault.load(
                    77 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (android.os.Process.myTid() shr 22).toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 8
                ) as Class<*>).getMethod("read", Context::class.java, Int::class.javaPrimitiveType)
                    .invoke(null, context, identityHashCode) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val length = PointF.length(0.0f, 0.0f)
            (ClassVault.load(
                77 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                View.MeasureSpec.getSize(0).toChar(),
                Color.red(0) + 8
            ) as Class<*>).getField("RemoteActionCompatParcelizer").set(null, checkState)
            val now = try {
                Class.forName("android.os.SystemClock").getDeclaredMethod("elapsedRealtime")
                    .invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val classIndex = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 77
            val classKey = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            (ClassVault.load(
                classIndex,
                classKey,
                9 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            ) as Class<*>).getField("read").set(null, now)
        }
        val expected = (checkState[1] as IntArray)[0]
        val actual = (checkState[0] as IntArray)[0]
        if (actual != expected) {
            TamperReport(actual, expected, TamperSite.FRAGMENT_VIEW_NAME)
            Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show()
        }
        return null
    }

    /**
     * @inheritdoc
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    /**
     * @inheritdoc
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
