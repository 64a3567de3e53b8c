package blocks

object IsUnregisteredTask : (Block) -> Boolean {
    override fun invoke(task: Block) = task is PlaceholderBlock
}
