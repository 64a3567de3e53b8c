package com.prirero.android.legalrequirements

import android.app.Activity
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.honda.hondaevents.R
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.policy.PolicyPresenterImpl

/**
 * Builds the policy block of an activation page or the event policy dialog: one checkbox per legal
 * requirement, its text (HTML, with the document link) beside it. Ticking a box marks the requirement
 * accepted and tells the listener; tapping the link opens the document in the policy viewer.
 */
class PrireRoPolicyCreator(private val activity: Activity, private val listener: PrireRoPolicyCheckBoxListener) {

    fun interface PrireRoPolicyCheckBoxListener {
        fun onPolicyCheckBoxClicked()
    }

    fun createPrireRoPolicyView(legalRequirements: List<LegalRequirement>): View {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        for (requirement in legalRequirements) {
            val checkBox = CheckBox(activity)
            checkBox.id = requirement.id.hashCode() // an id of its own: Android gives it back ticked on a page made anew
            checkBox.tag = requirement.id
            checkBox.text = linksToViewer(Html.fromHtml(labelOf(requirement), Html.FROM_HTML_MODE_COMPACT), requirement)
            checkBox.movementMethod = LinkMovementMethod.getInstance()
            checkBox.isChecked = requirement.isAccepted
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                requirement.isAccepted = isChecked
                listener.onPolicyCheckBoxClicked()
            }
            layout.addView(checkBox)
        }
        return layout
    }

    private fun labelOf(requirement: LegalRequirement): String {
        val text = requirement.text.ifEmpty { requirement.title }
        return if (requirement.url.isNotEmpty() && !text.contains("<a ")) "<a href=\"${requirement.url}\">$text</a>" else text
    }

    /** Each link of the label opens its document in the policy viewer (to_fragment_policy), under the requirement's title. */
    private fun linksToViewer(label: Spanned, requirement: LegalRequirement): Spanned {
        val text = SpannableString(label)
        for (link in text.getSpans(0, text.length, URLSpan::class.java)) {
            val toViewer = object : ClickableSpan() {
                override fun onClick(widget: View) = Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
                    R.id.to_fragment_policy,
                    bundleOf(PolicyPresenterImpl.TITLE_POLICY_ARG to requirement.title, PolicyPresenterImpl.BASE_URL_POLICY_ARG to link.url))
            }
            text.setSpan(toViewer, text.getSpanStart(link), text.getSpanEnd(link), text.getSpanFlags(link))
            text.removeSpan(link)
        }
        return text
    }
}
