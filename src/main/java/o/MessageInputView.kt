/*
 * Combines a text field and an image button into one input bar inflated from a layout. A button
 * click goes to the one registered Listener. After every text change, a TintingTextWatcher
 * recolours the button, reading this view's button and contrastHelper. applyContrastMode recolours
 * the background and the text only for a non-default appearance.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper

class MessageInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read by TintingTextWatcher, not by this class, to choose the button tint when the text is
     * not empty.
     */
    internal val contrastHelper = AppDependencies.contrastModeHelper
    internal lateinit var button: ImageView

    var editText: EditText

    private var listener: Listener? = null

    interface Listener {
        fun onButtonClicked()
    }

    init {
        inflate(context, R.layout.custom_keyboard, this)
        editText = findViewById<EditText>(R.id.edit_text)!!
        button = findViewById<ImageView>(R.id.button)!!
        // While no listener is set, clicks do nothing; setListener replaces the listener rather
        // than adding one.
        button.setOnClickListener { listener?.onButtonClicked() }
        editText.addTextChangedListener(TintingTextWatcher(this))
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun applyContrastMode(helper: ContrastModeHelper) {
        if (helper.appearance == ContrastModeHelper.Appearance.Default) return

        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same background drawable.
        findViewById<View>(R.id.rootCL)!!.background.mutate().setTint(
            helper.getColor(
                ContrastModeColor.Background2
            )
        )
        editText.setTextColor(helper.getColor(ContrastModeColor.Foreground1))
        editText.setHintTextColor(helper.getColor(ContrastModeColor.Foreground2))
    }

    fun setButtonEnabled(enabled: Boolean) {
        // GONE also frees the button's layout space, and clickability follows the same flag.
        button.visibility = if (enabled) View.VISIBLE else View.GONE
        button.isClickable = enabled
    }

    fun setHint(hint: String?) {
        editText.hint = hint
    }

    fun setText(text: String?) {
        editText.setText(text)
    }

    fun setEditTextContentDescription(contentDescription: String) {
        editText.contentDescription = contentDescription
    }

    fun setButtonContentDescription(contentDescription: String) {
        button.contentDescription = contentDescription
    }
}
