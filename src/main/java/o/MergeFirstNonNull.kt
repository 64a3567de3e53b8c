package o

object MergeFirstNonNull : Function2<Any?, Any?, Any?> {
    override fun invoke(parentValue: Any?, childValue: Any?): Any? {
        // The parent wins when it is non-null. Two nulls give null.
        return parentValue ?: childValue
    }
}
