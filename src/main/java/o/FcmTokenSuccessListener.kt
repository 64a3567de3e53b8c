/*
 * Adapts a successful FCM token task to a coroutine by resuming the waiting continuation with the
 * token string.
 */
package o

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FcmTokenSuccessListener(
    private val continuation: Continuation<String>,
) : OnSuccessListener<String> {
    override fun onSuccess(result: String) {
        continuation.resume(result)
    }
}
