/*
 * Drives the sign-up page through AccountSignUpPresenter. onCreate builds the presenter with the
 * app scheme, the "user_email" argument (empty when missing) and this view. The view then forwards
 * button clicks, each edit of either password field, and every resume to the presenter. The
 * presenter calls back to fill the policy container and the notices text, and to open the e-mail
 * success page.
 */
package com.prirero.android.activation.accountlogin.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import app.App
import com.honda.hondaevents.R
import com.prirero.android.activation.accountlogin.PasswordFormFragment
import com.prirero.android.legalrequirements.data.LegalRequirement
import o.AccountSignUpPresenter
import o.ActivityCallbacks
import java.util.ArrayList

/**
 * The account sign-up page (to_fragment_account_create, with the "user_email" the account login checked): password,
 * its confirmation and the brand's policies; the server mails the new account's confirmation.
 */
class ActivationAccountCreateFragment : PasswordFormFragment(), ActivityCallbacks.SignUpView {
    private lateinit var presenter: ActivityCallbacks.SignUpActions
    private lateinit var prireRoPolicyContainer: LinearLayout
    private lateinit var noticesHtml: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, before onCreateView uses it. requireArguments throws if the fragment
        // was given no arguments.
        presenter = AccountSignUpPresenter(App.instance.scheme(), requireArguments().getString("user_email").orEmpty(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activation_account_create, container, false)
        prireRoPolicyContainer = view.findViewById(R.id.prireRoPolicyContainer)!!
        noticesHtml = view.findViewById(R.id.noticesHtml)!!
        // This call binds the password layouts, so the text watchers below can only be attached
        // after it.
        bindPasswordViews(view) { presenter.onSignUpClicked() }
        // Each watcher passes the field's full current text on every change, not only the edited
        // part.
        passwordTextInputLayout.editText!!.doOnTextChanged { text, _, _, _ -> presenter.onPasswordChanged(text.toString()) }
        passwordConfirmTextInputLayout.editText!!.doOnTextChanged { text, _, _, _ -> presenter.onConfirmationChanged(text.toString()) }
        // Called last, once all views and listeners are bound.
        presenter.onViewCreated()
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>) {
        prireRoPolicyContainer.addView(createPrireRoPolicyView(legalRequirements))
    }

    override fun onPolicyCheckBoxClicked() {
        // Ticking a policy box reruns presenter.onResume, the same step the page takes on every
        // resume.
        presenter.onResume()
    }

    override fun showNoticesHtml(html: String) {
        showNoticesHtml(noticesHtml, html)
    }

    override fun showActivationSuccess(bundle: Bundle) {
        showFragment(R.id.to_fragment_email_success, bundle, true, false)
    }
}
