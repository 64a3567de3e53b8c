package app

sealed class MergeableSpec {

    class Runner private constructor() : Runnable {
        lateinit var source: ItemSource.Holder

        constructor(source: ItemSource.Holder) : this() {
            this.source = source
        }

        override fun run() {
            source.itemReceiver.read()
        }

    }


    companion object {
        init {
            // The empty instance is created eagerly, but the result is not kept.
            MergeableSpecImpl(SpecData())
        }

    }

    /**
     * Combines this spec with [other] into a new one. Each part is taken from this spec when it is set,
     * otherwise from [other].
     *
     * @param other the spec to merge with
     * @return the new spec instance
     */
    fun merge(other: MergeableSpec): MergeableSpec = with(state) {
        // Each field comes from this spec when it is non-null and from [other] otherwise, so a
        // field null in both stays null in the result.
        val unsuspendFirst = unsuspend ?: other.state.unsuspend

        val audioSourceFirst = audioSource ?: other.state.audioSource

        val bindFirst = bind ?: other.state.bind

        val unbindFirst = unbind ?: other.state.unbind

        MergeableSpecImpl(SpecData(unsuspendFirst, audioSourceFirst, bindFirst, unbindFirst))
    }

    /**
     * Only [state] is compared, so different subclasses holding equal data are equal; hashCode
     * uses the same field to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is MergeableSpec
                && other.state == this.state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    public abstract val state: SpecData
}
