/*
 * Holds a capture session that must already be OPENED, together with a read-only copy of the
 * surfaces configured for it. Two volatile flags carry the session config and the closed state
 * between threads. The companion object waits for the next frame time, running that wait inside
 * runAnimation when the coroutine context holds a FrameClock element. It also checks whether
 * CreateDocumentActivity can be resolved.
 */
package o

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import androidx.camera.camera2.internal.CaptureSession
import androidx.camera.core.impl.SessionConfig
import java.util.ArrayList
import java.util.Collections
import kotlin.coroutines.coroutineContext

class CameraRequestProcessor : CaptureRequestHandler {
    /**
     * Volatile makes a write from one thread visible to readers on other threads without a lock.
     */
    @Volatile
    @JvmField
    var sessionConfig: SessionConfig? = null

    @Volatile
    @JvmField
    var isClosed = false

    /**
     * Both fields stay null when the object is built with the internal no-argument constructor.
     */
    private var captureSession: CaptureSession? = null
    private var configuredSurfaces: List<DeferrableSurface>? = null

    constructor(captureSession: CaptureSession, configuredSurfaces: List<DeferrableSurface>)
    {
        isClosed = false
        val isOpened = captureSession.mState == CaptureSession.State.OPENED
        val state = captureSession.mState

        val openedString = "CaptureSession state must be OPENED. Current state:$state"
        // The constructor throws before storing anything, so a rejected session is never kept.
        if (!isOpened) {
            throw IllegalArgumentException(openedString)
        }

        this.captureSession = captureSession;
        // Copying first means later changes to the caller's list do not show through the read-only
        // view.
        this.configuredSurfaces = Collections.unmodifiableList(ArrayList(configuredSurfaces))
    }

    internal constructor() {

    }


    companion object {

        // Runs the frame callback through the context's FrameClock when there is one,
        // otherwise directly on the context's frame clock.
        @JvmStatic
        suspend fun <R> awaitRequestApplied(block: (Long) -> R): R {
            val frameClock = coroutineContext[FrameClock.Key]
                    ?: return frameClockFor(coroutineContext).withFrameNanos(block)
            return frameClock.runAnimation { frameClockFor(coroutineContext).withFrameNanos(block) }
        }

        @Deprecated("Deprecated")
        @JvmStatic
        fun isActivityAvailable(context: Context): Boolean {

            // Below API 16 the method answers false without querying the package manager.
            if (Build.VERSION.SDK_INT < 16) {
            return false;
            }

            val intent = Intent(context, CreateDocumentActivity::class.java);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            // An explicit component intent resolves to at most this one activity, so an empty
            // result means it is not available.
            val resolvedIntentActivities: MutableList<ResolveInfo> = context.packageManager.queryIntentActivities(intent, 0);

            if (resolvedIntentActivities.size == 0) {
            // A missing activity is reported and the reporter reset before false is returned.
            MissingActivityReporter.reportMissingActivity();
            MissingActivityReporter.reset();
            return false;
            }

            return true;
            }
        }
}
