/*
 * Declares a slide state that reports whether it is active, maps a fraction to a value and runs
 * suspendable scroll-scope mutations at a chosen priority, along with nested pair-callback and
 * lock-view contracts.
 */
package app

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope as SlideOffset
import com.prirero.android.lock.data.LockFieldType

interface SlideState {
    val isActive: Boolean
    fun transform(fraction: Float): Float
    suspend fun mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: suspend SlideOffset.() -> Unit
    )
    interface PairCallback {
        fun accept(value1: String, value2: String)
    }
    interface LockView {
        fun showError(type: LockFieldType, message: String)
        fun clearErrors()
        fun showToastMessage(message: String)
        fun hideView()
    }
}
