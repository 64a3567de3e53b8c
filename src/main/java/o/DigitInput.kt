package o

/**
 * The view forwards each raw text change to Presenter.onTextChanged. The presenter reports to
 * Listener and updates the view through setDigits.
 */
interface DigitInput {

    /**
     * Presenter to handle conduct the display of the View.
     */
    interface Presenter {

        /**
         * Defines the behaviour for handling text change in the digit input.
         *
         * @param digits text representation of the current digits.
         */
        fun onTextChanged(digits: CharSequence)
    }

    /**
     * Digit View that takes in a [android.content.Context].
     *
     * Must call [Presenter.onTextChanged].
     */
    interface DigitView {

        /**
         * Notify digit view to change its value display for each respective field.
         *
         * @param digits text representation of the current digits.
         */
        fun setDigits(digits: CharSequence)

        /**
         * This value is typically the number of digit fields displayed.
         *
         * @return number of digits supported.
         */
        fun digitCount(): Int
    }

    /**
     * Interface to facilitate data transfer between [DigitInput] objects and their respective
     * listeners.
     */
    interface Listener {

        /**
         * Used when all digits were enters.
         */
        fun onDigitsComplete(digits: CharSequence)

        /**
         * Used when digits are still missing.
         */
        fun onDigitsChange(digits: CharSequence)
    }
}
