package common

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Applies a text appearance style to a text view. */
object TextStyleHelper {

    @JvmStatic
    fun applyStyle(textView: TextView, styleRes: Int) {
        TextViewCompat.setTextAppearance(textView, styleRes)
    }
}
