/*
 * On a click, sets the dialog's colorOption to the ColorOption at the holder's adapter position.
 * It then refreshes the page background colour for that same position.
 */
package o

import android.view.View
import com.pspdfkit.document.editor.page.NewPageDialog

class PageColorClickListener(
    private val holder: NewPageDialog.read
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.run {
            `this$0`.colorOption = NewPageDialog.ColorOption.values()[adapterPosition]
            `this$0`.refreshPageBackgroundColor(adapterPosition)
        }
    }

}
