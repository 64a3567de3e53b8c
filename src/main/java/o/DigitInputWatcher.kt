package o

class DigitInputWatcher(
    private val source: DigitInput.DigitView,
    private val callbacks: DigitInput.Listener
): DigitInput.Presenter {
    override fun onTextChanged(sequence: CharSequence) {
        source.setDigits(sequence)

        if (sequence.isNullOrEmpty()) return

        if (sequence.length == source.digitCount()) {
            callbacks.onDigitsComplete(sequence)
        } else {
            callbacks.onDigitsChange(sequence)
        }
    }
}
