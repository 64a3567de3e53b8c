package core

/** An item of a list that is told apart from the others by its id. */
abstract class IdentifiableItem(private val itemId: String) {
    open fun getId(): String = itemId
}
