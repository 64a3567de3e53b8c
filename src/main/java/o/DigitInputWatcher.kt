package o

class DigitInputWatcher(
    private val source: InputFilter.Source,
    private val callbacks: InputFilter.Callbacks
): InputFilter.Listener {
    override fun onInput(sequence: CharSequence?) {
        source.filter(sequence ?: "")

        if (sequence.isNullOrEmpty()) return

        if (sequence.length == source.maxLength()) {
            callbacks.onDigitsComplete(sequence)
        } else {
            callbacks.onDigitsChange(sequence)
        }
    }
}
