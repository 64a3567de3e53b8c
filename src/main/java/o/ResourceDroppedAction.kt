/*
 * Callback that, each time it is invoked, launches a coroutine in the given scope to scroll the
 * pager to this action's page index.
 */
package o

import androidx.compose.foundation.pager.PagerState as PagerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResourceDroppedAction(
    private val scope: CoroutineScope,
    private val playerActionsController: PagerController,
    private val pagerIndex: Int
) : () -> Unit {

    override fun invoke() {
        // Returns at once; the scroll runs later in the coroutine.
        scope.launch {
            resourceDroppedCoroutine(
                playerActionsController = playerActionsController,
                pagerIndex = pagerIndex
            )
        }
    }
}
