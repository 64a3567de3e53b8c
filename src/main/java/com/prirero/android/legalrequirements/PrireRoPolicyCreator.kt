package com.prirero.android.legalrequirements

import android.app.Activity
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.prirero.android.legalrequirements.data.LegalRequirement

/**
 * Builds the policy block of an activation page or the event policy dialog: one checkbox per legal
 * requirement, its text (HTML, with the document link) beside it. Ticking a box marks the requirement
 * accepted and tells the listener.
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
            checkBox.tag = requirement.id
            checkBox.text = Html.fromHtml(labelOf(requirement), Html.FROM_HTML_MODE_COMPACT)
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
}
