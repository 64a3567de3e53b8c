/*
 * Lists the activation methods as buttons. onCreateView binds the title, the description and the
 * button container. ActivationListPresenter.showActivationList then fills them, calling addButton
 * for each button. A click hands that button's page id and index back to the presenter.
 */
package com.prirero.android.activation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ActivationListContract
import app.ActivationListPresenter
import com.google.android.material.button.MaterialButton
import com.honda.hondaevents.R
import com.prirero.android.activation.activationpage.ActivationPageFragment

/** The activation method list (to_fragment_activation_list): one button per activation page; a button opens its page. */
class ActivationListFragment : ActivationPageFragment(), ActivationListContract.View {
    private lateinit var presenter: ActivationListContract.Presenter
    private lateinit var buttonContainer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ActivationListPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activation_list, container, false)
        titleTextView = view.findViewById(R.id.titleTextView)!!
        descriptionTextView = view.findViewById(R.id.descriptionTextView)!!
        buttonContainer = view.findViewById(R.id.button_container)!!
        presenter.showActivationList()
        return view
    }

    override fun addButton(label: String, pageId: String?, index: Int) {
        val pageButton = MaterialButton(requireContext())
        pageButton.text = label
        // A null page id reaches the presenter as an empty string; the index is the one the
        // presenter gave when the button was added.
        pageButton.setOnClickListener { presenter.onButtonSelected(pageId.orEmpty(), index) }
        // Buttons are appended in call order; each onCreateView inflates a new container, so a
        // rebuilt view starts without them.
        buttonContainer.addView(pageButton)
    }
}
