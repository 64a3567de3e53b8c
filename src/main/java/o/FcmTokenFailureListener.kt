/*
 * Adapts a failed FCM token task to a coroutine by resuming it with a fixed
 * IllegalArgumentException that drops the original exception.
 */
package o

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class FcmTokenFailureListener(
    private val continuation: Continuation<String>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(
            IllegalArgumentException("Impossible to retrieve fcm token")
        )
    }
}
