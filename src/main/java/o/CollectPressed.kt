package o

/**
 * Collects the interactions of [interactionSource] and updates [isPressed] from them.
 */
suspend fun collectPressed(interactionSource: InteractionHost.Source, isPressed: BooleanState<Boolean>) {
    val pressInteractions = mutableListOf<PressEvent.Press>()
    // Suspends while collecting; each call starts with an empty list.
    interactionSource.interactions.collect(PressCollector(pressInteractions, isPressed))
}
