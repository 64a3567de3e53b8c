/*
 * Shows a full-screen form for choosing the app lock code, entered twice, and cannot be cancelled.
 * It is the LockView of a RumDataWriter.Companion presenter built in onCreate from the lock
 * controller. Only the confirm field submits, passing both raw texts to onSubmit. The presenter
 * drives the screen through the LockView methods below: errors, texts, hints, keyboard type, toast
 * and dismissal. onShow is called on every resume, so the presenter can refresh the screen each
 * time it comes back into view.
 */
package com.prirero.android.lock.app.set

import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import app.AppDependencies
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.lock.data.LockFieldType
import com.prirero.android.lock.data.LockType
import o.PasswordField
import o.RumDataWriter

/**
 * Sets the app lock's code (app_lock.json asks for it at start while none is saved, and after a reset
 * link): the code twice, checked and saved by RumDataWriter.Companion.
 */
class SetLockFragment : DialogFragment(), RumDataWriter.LockView {

    private lateinit var presenter: RumDataWriter.Presenter
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var passwordConfirmTextInputLayout: TextInputLayout
    private lateinit var password: PasswordField
    private lateinit var passwordConfirm: PasswordField

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_PrireRo_Fullscreen)
        // Stops back and outside taps from closing it when shown as a dialog. The callback below
        // covers the container case.
        isCancelable = false
        // Put in the activity's container (AppLockManager), not shown as a dialog: back would else reach the screens it covers.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {} })
        // Built before any view exists. LockView calls that touch the lateinit views are only
        // valid after onCreateView has bound them.
        presenter = RumDataWriter.Companion(AppDependencies.lockController(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_app_lock_new, container, false)
        title = view.findViewById<TextView>(R.id.lock_title)!!
        subtitle = view.findViewById<TextView>(R.id.lock_description)!!
        passwordTextInputLayout = view.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!
        passwordConfirmTextInputLayout = view.findViewById<TextInputLayout>(R.id.passwordConfirmTextInputLayout)!!
        password = view.findViewById<PasswordField>(R.id.password)!!
        passwordConfirm = view.findViewById<PasswordField>(R.id.password_confirm)!!
        // Reads as (a key event with Enter) or the Done action. Returning false lets the field's
        // default editor handling run as well.
        passwordConfirm.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onSubmit(password.text.toString(), passwordConfirm.text.toString())
            }
            false
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter.onShow()
    }

    override fun showError(field: LockFieldType, message: String) {
        // CONFIRM_PASSWORD goes to the second field. PASSWORD and OLD_PASSWORD both land on the
        // first, because this screen has only two fields.
        val layout = if (field == LockFieldType.CONFIRM_PASSWORD) passwordConfirmTextInputLayout else passwordTextInputLayout
        layout.isErrorEnabled = true
        layout.error = message
    }

    /**
     * Turns errors off on both fields at once, whichever field the last error was shown on.
     */
    override fun clearErrors() {
        passwordTextInputLayout.isErrorEnabled = false
        passwordConfirmTextInputLayout.isErrorEnabled = false
    }

    override fun showKeyboard(type: LockType) {
        // PIN gets the numeric keyboard; any other LockType gets a text password keyboard. The
        // transformation is set after inputType so both fields stay masked, numeric ones included.
        val inputType = if (type == LockType.PIN) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        for (field in listOf(password, passwordConfirm)) {
            field.inputType = inputType
            field.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    override fun showTitleText(text: String) {
        title.text = text
    }

    override fun showSubtitleText(text: String) {
        subtitle.text = text
    }

    override fun showPasswordHint(hint: String) {
        passwordTextInputLayout.hint = hint
    }

    override fun showPasswordConfirmHint(hint: String) {
        passwordConfirmTextInputLayout.hint = hint
    }

    override fun showToastMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * dismiss() is requested before the listener runs, so anything the listener opens comes after
     * this screen is asked to close.
     */
    override fun dismiss(listener: RumDataWriter.LockView.DismissListener) {
        dismiss()
        listener.onDismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SetLockFragment = SetLockFragment()
    }
}
