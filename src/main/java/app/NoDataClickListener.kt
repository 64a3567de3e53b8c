package app

import android.view.View
import com.prirero.android.models.NoDataPlaceholder

/** The no-data button of the sessions screen: runs the placeholder's nav events. */
class NoDataClickListener(private val controller: SessionsNavController, private val placeholder: NoDataPlaceholder) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        controller.showNoData(placeholder)
    }
}
