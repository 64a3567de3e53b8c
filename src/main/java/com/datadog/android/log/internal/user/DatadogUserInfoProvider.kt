package com.datadog.android.log.internal.user

import android.content.Context
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.datadog.android.core.internal.persistence.DataWriter
import com.datadog.android.core.model.UserInfo
import integrity.ClassVault
import integrity.TamperReport
import integrity.TamperSite

class DatadogUserInfoProvider(
    internal val dataWriter: DataWriter<UserInfo>
) : MutableUserInfoProvider {

    // region MutableUserInfoProvider

    private var internalUserInfo: UserInfo = UserInfo()
        set(value) {
            // Integrity check: reuses a recent snapshot or takes a fresh one, and aborts when the
            // recorded and current values differ.
            val refresh = try {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val length = PointF.length(0.0f, 0.0f)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val lastCheck = (ClassVault.load(
                    86 - currentThreadTimeMillis.compareTo(-1L),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 18
                ) as Class<*>).getField("IconCompatParcelizer").getLong(null)
                lastCheck == -1L || lastCheck + 1998L < (
                    Class.forName("android.os.SystemClock")
                        .getDeclaredMethod("elapsedRealtime").invoke(null) as Long
                    )
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val checkState: Array<*>
            if (!refresh) {
                checkState = (ClassVault.load(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 85,
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 18
                ) as Class<*>).getField("write").get(null) as Array<*>
            } else {
                var context = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    field = value
                    dataWriter.write(value)
                    return
                }
                val identityHashCode = System.identityHashCode(this)
                checkState = try {
                    Class.forName("com.google.android.exoplayer2.ExoPlayer\$Builder\$\$ExternalSyntheticLambda5")
                        .getMethod(
                            "AudioAttributesCompatParcelizer",
                            Context::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        .invoke(null, context, identityHashCode, 4) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val classIndex = 85 - ExpandableListView.getPackedPositionGroup(0L)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                (ClassVault.load(
                    classIndex,
                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                    17 - TextUtils.indexOf("", '0')
                ) as Class<*>).getField("write").set(null, checkState)
                val now = try {
                    Class.forName("android.os.SystemClock").getDeclaredMethod("elapsedRealtime")
                        .invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val scrollFriction1 = ViewConfiguration.getScrollFriction()
                (ClassVault.load(
                    86 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1),
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    18 - KeyEvent.getDeadChar(0, 0)
                ) as Class<*>).getField("IconCompatParcelizer").set(null, now)
            }
            val expected = (checkState[1] as IntArray)[0]
            val actual = (checkState[0] as IntArray)[0]
            if (actual != expected) {
                val details = ArrayList<Any?>()
                val first = try {
                    (ClassVault.load(
                        1226 - ExpandableListView.getPackedPositionChild(0L),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 48
                    ) as Class<*>).getMethod("write", Array<Any>::class.java)
                        .invoke(null, checkState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                details.add(first)
                val second = try {
                    (ClassVault.load(
                        TextUtils.indexOf("", "", 0, 0) + 1227,
                        (MotionEvent.axisFromString("") + 1).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 48
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        .invoke(null, checkState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                details.add(second)
                TamperReport(actual, expected, TamperSite.USER_INFO, details)
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
            field = value
            dataWriter.write(value)
        }

    override var userInfo: UserInfo
        get() = internalUserInfo

        set(userInfo) {
            internalUserInfo = userInfo
        }

    override fun addUserProperties(properties: Map<String, Any?>) {
        val newProperties = internalUserInfo.additionalProperties + properties
        internalUserInfo = internalUserInfo.copy(
            additionalProperties = newProperties
        )
    }

    // endregion
}
