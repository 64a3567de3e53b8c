/*
 * Builds a row from an inflated layout holding a text label, an optional icon and a divider,
 * styled from XML attributes or later through setters. The constructor inflates, looks up the
 * three children, reads five attributes into fields, then applies them; each setter updates its
 * field and child at once.
 */
package o

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.honda.hondaevents.R

internal class IconTextRowView : FrameLayout {

    private val textView: TextView
    private val iconView: ImageView
    private val divider: View

    private var text: String? = null
    private var iconRes: Int = 0
    private var textColor: Int = DEFAULT_TEXT_COLOR
    private var iconColor: Int = DEFAULT_ICON_COLOR
    private var dividerColor: Int = DEFAULT_DIVIDER_COLOR

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        inflate(context, R.layout.layout_threat_status, this)

        // The !! makes construction throw if the inflated layout lacks any of these ids.
        textView = findViewById<TextView>(R.id.text)!!
        iconView = findViewById<ImageView>(R.id.icon)!!
        divider = findViewById<View>(R.id.divider)!!

        // Indices are positions in the IconTextRowView styleable array; recycle runs in finally so
        // the typed array is released even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.IconTextRowView, 0, 0).apply {
            try {
                text = getString(3)
                iconRes = getResourceId(0, 0)
                textColor = getColor(4, DEFAULT_TEXT_COLOR)
                iconColor = getColor(1, DEFAULT_ICON_COLOR)
                dividerColor = getColor(2, DEFAULT_DIVIDER_COLOR)
            } finally {
                recycle()
            }
        }

        textView.text = text
        textView.setTextColor(textColor)

        // Zero means no icon was given, so the view is set GONE and takes no space; otherwise the
        // image is tinted with SRC_ATOP, which keeps the image's own alpha.
        if (iconRes != 0) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(iconRes)
            iconView.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
        } else {
            iconView.visibility = View.GONE
        }

        divider.setBackgroundColor(dividerColor)
    }

    fun setText(text: String) {
        this.text = text
        textView.text = text
    }

    fun setIconRes(iconRes: Int) {
        this.iconRes = iconRes
        if (iconRes != 0) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(iconRes)
        } else {
            iconView.visibility = View.GONE
        }
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        textView.setTextColor(textColor)
    }

    fun setIconColor(iconColor: Int) {
        this.iconColor = iconColor
        iconView.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
    }

    fun setDividerColor(dividerColor: Int) {
        this.dividerColor = dividerColor
        divider.setBackgroundColor(dividerColor)
    }

    companion object {
        /**
         * Fallbacks for absent attributes, written as ARGB hex and converted to signed Int.
         */
        private val DEFAULT_TEXT_COLOR = 0xDE000000.toInt()
        private val DEFAULT_ICON_COLOR = 0xFF4A4A4A.toInt()
        private val DEFAULT_DIVIDER_COLOR = 0xFFE6E6E6.toInt()
    }
}
