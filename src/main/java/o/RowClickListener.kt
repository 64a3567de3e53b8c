/*
 * On any click, calls BaseRowInflater.inflate with the stored inflater, render values and context,
 * ignoring the clicked view.
 */
package o

import android.content.Context
import android.view.View
import com.prirero.android.utils.RenderValues

class RowClickListener(
    private val inflater: BaseRowInflater,
    private val renderValues: RenderValues,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(view: View) {
        BaseRowInflater.inflate(inflater, renderValues, context)
    }
}
