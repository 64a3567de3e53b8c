package blocks

object IsUnregisteredTaskOnList : (Block) -> Boolean {
    override fun invoke(task: Block) = task is PlaceholderBlock
}
