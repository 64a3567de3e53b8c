package o

import androidx.compose.foundation.pager.PagerState

suspend fun resourceDroppedCoroutine(
    playerActionsController: PagerState,
    pagerIndex: Int
) {
    // Suspends for as long as scrollToPage does.
    playerActionsController.scrollToPage(pagerIndex)
}
