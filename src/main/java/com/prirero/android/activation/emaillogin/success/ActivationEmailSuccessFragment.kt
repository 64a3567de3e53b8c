/*
 * Shows the check-your-mail step of e-mail activation and relays the user's actions to an
 * EmailActivationPresenter built from the fragment's arguments and the app scheme. onCreateView
 * binds the views, wires the open-mail button and the resend link, then has the presenter load the
 * arguments and fill the views. The presenter calls back through the View methods to show the PIN
 * boxes, texts, the resend countdown and the invalid-code notice. The DigitLayout reports typing
 * through DigitInput.Listener: a complete PIN goes to validateToken, and any change hides the
 * notice and cancels a pending clear.
 */
package com.prirero.android.activation.emaillogin.success

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.App
import com.honda.hondaevents.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import common.Logger
import kotlinx.coroutines.launch
import o.DigitInput
import o.DigitLayout
import o.EmailActivationContract
import o.EmailActivationPresenter

/**
 * The e-mail activation's "check your mail" screen (to_fragment_email_success): the mail was sent; the user opens
 * the mail app, types the mailed PIN or asks for the mail again once the countdown ends.
 */
class ActivationEmailSuccessFragment : ActivationPageFragment(), EmailActivationContract.View, DigitInput.Listener {
    /**
     * Built in onCreate, so the same presenter serves every view the fragment creates.
     */
    lateinit var presenter: EmailActivationContract.Presenter
    lateinit var resendTextView: TextView
    private lateinit var questionTextView: TextView
    private lateinit var invalidCodeTextView: TextView
    private lateinit var pinContainer: FrameLayout
    private var digitLayout: DigitLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = EmailActivationPresenter(App.instance.scheme(), arguments, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activation_email_success, container, false)
        titleTextView = view.findViewById<TextView>(R.id.titleTextView)!!
        descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)!!
        button = view.findViewById(R.id.button)!!
        progressBar = view.findViewById(R.id.progressBar)!!
        questionTextView = view.findViewById<TextView>(R.id.questionTextView)!!
        resendTextView = view.findViewById<TextView>(R.id.resendTextView)!!
        invalidCodeTextView = view.findViewById<TextView>(R.id.invalidCodeTextView)!!
        pinContainer = view.findViewById<FrameLayout>(R.id.pinContainer)!!
        // A rebuilt view has a new, empty pinContainer, so a layout from an earlier view must not
        // be reused; showPinLayout makes a new one when asked.
        digitLayout = null
        button.setOnClickListener { presenter.onOpenEmailClicked() }
        resendTextView.setOnClickListener { presenter.onResendClicked() }
        // Runs on every view creation, not only the first, and loadArguments comes before
        // updateViews.
        presenter.loadArguments()
        presenter.updateViews()
        return view
    }

    override fun showPinLayout() {
        // The DigitLayout is added to the container at most once per view; later calls only make
        // the container visible.
        if (digitLayout == null) {
            digitLayout = DigitLayout(requireContext(), this).also { pinContainer.addView(it.containerView) }
        }
        pinContainer.visibility = View.VISIBLE
    }

    override fun displayQuestionText(text: String) {
        questionTextView.text = text
    }

    override fun displayOpenEmailText(text: String) {
        button.text = text
    }

    override fun displayResendText(text: String?) {
        resendTextView.text = text
    }

    override fun showResendText() {
        resendTextView.visibility = View.VISIBLE
    }

    override fun hideResendText() {
        resendTextView.visibility = View.GONE
    }

    override fun startResendCountDown(text: String?, seconds: Int) {
        // Launched in the view's lifecycle scope, so the countdown ends with the view; with no
        // view at that moment nothing starts. A null text is passed on as an empty string.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch { startResendCountDown(seconds, text.orEmpty()) }
    }

    override fun openEmailApp() {
        try {
            // Asks for the main activity of an app in the e-mail category; with none installed,
            // the failure is logged and the screen stays as it is.
            startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL))
        } catch (e: ActivityNotFoundException) {
            Logger.error(e)
        }
    }

    override fun showInvalidCodeLayout() {
        invalidCodeTextView.visibility = View.VISIBLE
    }

    // The digits are typed into the layout's hidden field, whose watcher shows them in the boxes: emptied, both clear.
    private val clearPin = Runnable { digitLayout?.containerView?.findViewById<android.widget.EditText>(R.id.hiddenDigitText)?.setText("") }

    override fun clearPinFields(delayMillis: Long) {
        // Posting the one shared clearPin runnable lets onDigitsChange cancel it with
        // removeCallbacks, which matches by identity.
        pinContainer.postDelayed(clearPin, delayMillis)
    }

    override fun displayInvalidCodeText(text: String) {
        invalidCodeTextView.text = text
    }

    override fun onDigitsComplete(digits: CharSequence) {
        // Called by the DigitLayout when all boxes are filled; the digits go to the presenter
        // unchanged.
        presenter.validateToken(digits)
    }

    override fun onDigitsChange(digits: CharSequence) {
        invalidCodeTextView.visibility = View.GONE
        // The refused PIN is being mended: its pending clearing would take the digits typed since.
        pinContainer.removeCallbacks(clearPin)
    }
}
