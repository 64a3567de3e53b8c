/*
 * Shows the full-screen event lock for the event currently held by
 * AppDependencies.spanEventMapper, with a single code field, and cannot be cancelled. It is
 * EventLockPresenter's view. Tapping OK or the keyboard's Done passes the typed code to
 * checkPassword, and the presenter acts through showError, hideView or showEventList. All views
 * are bound before the presenter is asked for the remaining attempts and the fingerprint setup, so
 * anything it shows in response has its fields ready.
 */
package com.prirero.android.lock.event.show

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.AppDependencies
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.eventlist.EventListFragment
import common.TranslationHelper
import o.EventLockManager
import o.PasswordField
import shared.EventLockContract
import shared.EventLockPresenter

/**
 * The event lock: asks for the code the participant set for this event (EventLockPresenter counts the
 * wrong ones; the last one wipes the event and shows the event list).
 */
class ShowLockFragment : DialogFragment(), EventLockContract.View {

    private lateinit var presenter: EventLockContract.Presenter
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var passwordTextInputEditText: PasswordField

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_PrireRo_Fullscreen)
        isCancelable = false
        // The event is read here for the presenter and read again in onCreateView. Each read takes
        // whatever event is current at that moment.
        presenter = EventLockPresenter(EventLockManager, AppDependencies.spanEventMapper.event, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_lock_new, container, false)
        val event = AppDependencies.spanEventMapper.event
        // The !! makes lock properties required: an event without them throws here, before
        // anything is shown.
        val properties = event.eventLockProperties!!
        val strings = TranslationHelper.getInstance()
        view.findViewById<TextView>(R.id.event_name)!!.text = event.eventName
        view.findViewById<TextView>(R.id.lock_title)!!.text = strings.translate(properties.lockTitle)
        view.findViewById<TextView>(R.id.lock_description)!!.text = strings.translate(properties.lockSubtitle)
        // GONE hides the layout's confirm field and frees its space, since only one code is asked
        // for.
        view.findViewById<View>(R.id.passwordConfirmTextInputLayout)!!.visibility = View.GONE
        passwordTextInputLayout = view.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!
        passwordTextInputLayout.hint = strings.translate("event_lock.label.password")
        passwordTextInputEditText = view.findViewById<PasswordField>(R.id.password)!!
        view.findViewById<FloatingActionButton>(R.id.ok_button)!!.setOnClickListener {
            presenter.checkPassword(passwordTextInputEditText.text.toString())
        }
        // The keyboard's Done (or Enter) checks the code as OK does, as in the event's set-lock screen.
        passwordTextInputEditText.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.checkPassword(passwordTextInputEditText.text.toString())
            }
            false
        }
        // Called only after every field is bound, because the presenter may answer at once through
        // showError.
        presenter.loadLeftAttempts()
        presenter.setupFingerprint()
        return view
    }

    override fun showFingerprintDialogOnResume(isOnResume: Boolean) {
    }

    override fun disableFingerprintAuth() {
    }

    override fun hideView() {
        dismiss()
    }

    /**
     * Dismisses first, then navigates with this fragment's NavController.
     * openEventListFromEventLock is set on the direction's own arguments so the event list can
     * tell where it was opened from.
     */
    override fun showEventList() {
        dismiss()
        NavHostFragment.findNavController(this).navigate(EventListFragment.navDirection().apply { arguments.putBoolean("openEventListFromEventLock", true) })
    }

    /**
     * Every error goes to the single code field.
     */
    override fun showError(message: String) {
        passwordTextInputLayout.isErrorEnabled = true
        passwordTextInputLayout.error = message
    }

    companion object {
        @JvmStatic
        fun newInstance(): ShowLockFragment = ShowLockFragment()
    }
}
