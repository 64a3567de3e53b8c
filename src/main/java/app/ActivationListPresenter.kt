/*
 * Builds the activation list screen from the pages in the shared activation info held by
 * BaseActivationPresenter. For each page it picks a button label and adds a button tagged with the
 * page type and its position. It then shows a title and description taken from the first page. A
 * tapped button's name and index go straight to showActivationPage from the base presenter.
 */
package app

import com.prirero.android.models.ActivationInfo

class ActivationListPresenter(private val view: ActivationListContract.View) : BaseActivationPresenter(view),
    ActivationListContract.Presenter {

    override fun onButtonSelected(name: String, index: Int): Unit = showActivationPage(name, index)
    /**
     * The label is the translated custom title if the page has a non-blank one. Otherwise it is a
     * translated default key chosen by the page type id, or a fixed placeholder string for unknown
     * types.
     */
    override fun showActivationList() {
        // Counts pages in list order, so with three pages the buttons get indices 0, 1 and 2,
        // matching their positions in pages.
        var index = 0

        for (page in BaseActivationPresenter.activationInfo.pages) {
            val pageId = page.type

            val buttonText = page.activationButtonTitle

            // A custom button title wins; otherwise the default label for the page type is used
            val label = when {
                !buttonText.isNullOrBlank() -> translate(buttonText)
                else -> when (pageId) {

                    ActivationInfo.Type.AccountLogin.id -> translate(
                        "activation.account_login_screen.activation_button_title"
                    )
                    ActivationInfo.Type.PublicLogin.id -> translate(
                        "activation.public_login_screen.activation_button_title"
                    )
                    ActivationInfo.Type.Standard.id -> translate(
                        "activation.email_login_screen.activation_button_title"
                    )
                    ActivationInfo.Type.ThirdPartyLogin.id -> translate(
                        "activation.tpl_login_screen.activation_button_title"
                    )
                    ActivationInfo.Type.Sso.id -> translate(
                        "activation.sso_login_screen.activation_button_title"
                    )
                    ActivationInfo.Type.StandardPlus.id -> translate(
                        "activation.event_login_screen.activation_button_title"
                    )
                    else -> "NO SUCH ACTIVATION LABEL"
                }
            }

            // Post-increment passes the current index and then advances it, so the first button is
            // 0.
            view.addButton(label, pageId, index++)
        }

        // Reads pages[0] directly, so the list must hold at least one page; an empty list throws
        // IndexOutOfBoundsException. A null list title falls back to the default translation key.
        view.displayTitleText(
            translate(
                BaseActivationPresenter.activationInfo.pages[0].activationListTitle ?: "activation.activation_list_screen.activation_list_title"
            )
        )

        view.displayDescriptionText(
            translate(
                BaseActivationPresenter.activationInfo.pages[0].text
            )
        )
    }
}
