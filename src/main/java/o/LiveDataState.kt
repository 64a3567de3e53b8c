package o

import androidx.lifecycle.LiveData

/**
 * Holds the values of a list item and turns them into an [ItemState] through a shared builder.
 */
class LiveDataState {

    /**
     * A single builder is reused by every toState call.
     */
    @JvmField
    val builder: ItemState.Builder = ItemState.Builder()

    @JvmField
    var position: Int = -1
    @JvmField
    var hasLabel: Boolean = false
    @JvmField
    var label: String? = null
    @JvmField
    var hasValue: Boolean = false
    @JvmField
    var enabled: Boolean = false

    fun toState(): ItemState = builder.apply {
        setEnabled(this@LiveDataState.enabled)
        setLoading(false)

        val label = this@LiveDataState.label
        // A non-null label takes precedence, and position is only passed when there is no label.
        if (label != null) {
            setLabel(label)
        } else {
            setPosition(this@LiveDataState.position)
        }

        setCheckable(this@LiveDataState.hasValue)
        setChecked(this@LiveDataState.hasLabel)
    }.build()


    companion object {
        /**
         * Observes [source] until it delivers a value, then stops observing and passes that value on.
         */
        @JvmStatic
        fun <T> observe(source: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) {
            // The observer removes itself before calling onChanged, so the callback runs at most
            // once even if it causes a new value.
            val observer = object : DataObserver<T> {
                override fun onChanged(t: T) {
                    source.removeObserver(this)
                    onChanged.invoke(t)
                }
            }
            source.observe(owner, observer)
        }
    }

}
