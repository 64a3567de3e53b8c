package com.prirero.android.activation

import android.view.View
import android.widget.TextView
import com.honda.hondaevents.R
import com.prirero.android.activation.activationpage.ActivationPageFragment

/** An activation page with a submit button: finds the views the page's own members use in the page's layout. */
abstract class ActivationFormFragment : ActivationPageFragment() {

    /** Title and description (where the layout has them), button and progress bar; the enabled button runs [submit]. */
    protected fun bindPageViews(view: View, submit: () -> Unit) {
        view.findViewById<TextView>(R.id.titleTextView)?.let { titleTextView = it }
        view.findViewById<TextView>(R.id.descriptionTextView)?.let { descriptionTextView = it }
        button = view.findViewById(R.id.button)!!
        progressBar = view.findViewById(R.id.progressBar)!!
        button.setOnClickListener { if (isButtonEnabled) submit() }
    }
}
