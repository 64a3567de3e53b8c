/*
 * Suspends until the pager jumps, without animation, to the given page.
 */
package o

import androidx.compose.foundation.pager.PagerState as PagerController

suspend fun resourceDroppedCoroutine(
    playerActionsController: PagerController,
    pagerIndex: Int
) {
    playerActionsController.scrollToPage(pagerIndex)
}
