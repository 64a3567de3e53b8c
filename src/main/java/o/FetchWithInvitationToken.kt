package o

import android.view.View
import android.view.ViewConfiguration
import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.collections.mapOf

/**
 * Any Exception but cancellation, including a failure to resolve the URL, ends as NetworkResult.Error, while a
 * non-Exception Throwable escapes.
 */
suspend fun fetchWithInvitationToken(mapper: NoOpSpanEventMapper, invitationToken: String): NetworkResult<Any> = try {
    // Resolves the target class at runtime and calls its static read()
    val url = try {
        (ClassResolver.resolve(
            ViewConfiguration.getJumpTapTimeout() shr 16,
            (51568 - View.combineMeasuredStates(0, 0)).toChar(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 32
        ) as Class<*>).getMethod("read").invoke(null) as String
    } catch (e: Throwable) {
        // Surface the exception thrown by the invoked method itself
        throw e.cause ?: e
    }
    val queryParams = mapOf(
        "invitationToken" to invitationToken
    )

    val response = mapper.apiService.post(url, queryParams)

    if (response.isSuccessful) {
        // A 2xx reply with no body throws on !! and is returned as an Error with no status code.
        NetworkResult.Success(response.body()!!)
    } else {
        val responseResult = response.errorBody()?.string()
        NetworkResult.Error(IOException(responseResult), response.raw().code)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    NetworkResult.Error(e)
}
