package o

class SemanticsKey<T> @JvmOverloads constructor(
    internal val name: String,
    internal val mergePolicy: (parentValue: T, childValue: T) -> T = MergeFirstNonNull as Function2<T, T, T>,
) {
    override fun toString(): String {
        return "SemanticsPropertyKey: $name"
    }
}
