/*
 * Builds a six-field digit entry view backed by one hidden text field. Each text change in the
 * hidden field goes to a DigitInputWatcher presenter built with this view and the listener.
 * setDigits fills the visible fields from a digit string. Tapping the view focuses the hidden
 * field and shows the keyboard.
 */
package o

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.honda.hondaevents.R
import com.prirero.android.databinding.DigitLayoutBinding
import kotlinx.android.extensions.LayoutContainer
import o.DigitInputWatcher as DigitInputPresenter

class DigitLayout(
    val context: Context,
    listener: DigitInput.Listener
) : DigitInput.DigitView, LayoutContainer {

    override val containerView: View
        get() = view

    /**
     * Inflated with no parent, so the view stays detached until a caller adds containerView.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.digit_layout, null)

    private var binding: DigitLayoutBinding = DigitLayoutBinding.bind(view)

    val digitFields = listOf(
        binding.digit0,
        binding.digit1,
        binding.digit2,
        binding.digit3,
        binding.digit4,
        binding.digit5
    )

    override fun digitCount(): Int = digitFields.size

    /**
     * Initialized after digitFields, so digitCount already returns 6 if the presenter calls it
     * while being built.
     */
    private val presenter: DigitInput.Presenter = DigitInputPresenter(this, listener)

    init {
        view.setOnClickListener { focusAndShowKeyboard(this) }

        binding.hiddenDigitText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter.onTextChanged(s)
            }
        })
    }

    /**
     * Puts each character in the field at its index, then blanks the trailing fields. For example,
     * "12" fills fields 0 and 1 and clears the last 4. digits must be no longer than digitFields.
     */
    override fun setDigits(digits: CharSequence) {
        digits.forEachIndexed { index, d ->
            digitFields[index].setText(d.toString())
        }

        val digitsSize = digits.length
        val fieldSize = digitFields.size
        digitFields
            .takeLast(fieldSize - digitsSize)
            .forEach { it.setText("") }
    }

    companion object {

        fun focusAndShowKeyboard(layout: DigitLayout) {
            layout.binding.hiddenDigitText.run {
                requestFocus()

                showKeyboard(context, this)
            }
        }
    }
}
