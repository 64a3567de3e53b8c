package o

import app.ItemProvider

import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.legalrequirements.data.LegalRequirement
import java.util.ArrayList

interface LoginView {
    interface Messages : ItemProvider.MainView {
        fun showTitle(title: String)

        fun showMessage(message: String)

        fun clearErrors()

        fun hideProgress()
    }

    interface LoginFields : ItemProvider.MainView {
        /**
         * Both input getters may return null, so callers must handle an empty form without
         * assuming text.
         */
        fun getPasswordInputValue(): String?

        fun getEmailInputValue(): String?

        fun displayEmailInputHint(emailInputHint: String?)

        fun displayPasswordInputHint(passwordInputHint: String?)

        /**
         * Every argument is nullable, so the dialog must cope with a missing code, title or
         * message.
         */
        fun showReopenEventDialog(activationCode: String?, title: String?, message: String?)

        fun showNoticesHtml(html: String?)

        fun activateWithActivationPlus(activationCode: String?, activationPlus: NodeInfo.ActivationPlus?)

        /**
         * The list may be null when there are no policies to add.
         */
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>?)
    }

}
