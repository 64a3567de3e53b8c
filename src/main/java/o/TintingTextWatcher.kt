/*
 * Tints the input bar's button after each text change: a disabled colour while the text is empty,
 * and an active or contrast colour otherwise.
 */
package o

import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.honda.hondaevents.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper

internal class TintingTextWatcher(private val owner: MessageInputView) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Null and empty both count as empty, so clearing the field returns the button to the
        // disabled colour.
        if (s.isNullOrEmpty()) {
            owner.button.setColorFilter(
                ContextCompat.getColor(
                    owner.context,
                    R.color.bfch_input_disabled
                ),
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            // Any appearance other than Default uses the contrast palette's Foreground1 instead of
            // the active resource colour; SRC_ATOP keeps the icon's shape and replaces its colour.
            val isHighContrast = owner.contrastHelper.appearance != ContrastModeHelper.Appearance.Default
            owner.button.setColorFilter(
                if (isHighContrast) owner.contrastHelper.getColor(ContrastModeColor.Foreground1)
                else ContextCompat.getColor(
                    owner.context,
                    R.color.bfch_input_active
                ),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
