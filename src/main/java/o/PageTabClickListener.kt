/*
 * On a click, moves the dialog's pattern pager to the stored position, using ViewPager's smooth
 * scroll.
 */
package o

import android.view.View
import com.pspdfkit.document.editor.page.NewPageDialog

class PageTabClickListener(
    private val writer: NewPageDialog.write,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        writer.`this$0`.patternsViewPager.setCurrentItem(position, true)
    }

}
