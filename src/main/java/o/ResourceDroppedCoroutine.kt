package o

suspend fun resourceDroppedCoroutine(
    playerActionsController: PagerController,
    pagerIndex: Int
) {
    // Suspends for as long as scrollToPage does.
    PagerController.scrollToPage(playerActionsController, pagerIndex)
}
