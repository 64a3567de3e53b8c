package blocks

object IsRegisteredTask : (Block) -> Boolean {
    override fun invoke(task: Block) = task is InlineBlock
}
