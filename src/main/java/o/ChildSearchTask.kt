package o

internal class ChildSearchTask(private val id: Any, index:Int, list:List<(ConstraintStateCache) -> Unit>) : FocusTask(list,index) {
    /**
     * The result depends only on id and the given cache.
     */
    override fun run(cache: ConstraintStateCache): ChildResult {
        return cache.findById(id)
    }
}
