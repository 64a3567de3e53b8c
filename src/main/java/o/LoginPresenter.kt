/*
 * Checks a value entered in its view through the rebrand checker and drives the view's state.
 * onStart fills in the translated title and subtitle. onAction locks the UI while the check runs,
 * then either stores the value and closes the view, or restores the UI and shows a translated
 * error.
 */
package o

import app.AppDependencies
import app.RebrandChecker
import common.TranslationHelper
import app.RebrandChecker as LoginService

class LoginPresenter private constructor(
    private val view: DevLogCallback.View,
    private val logger: LoginService
) : DevLogCallback.Presenter {
    private val strings: TranslationHelper = TranslationHelper.getInstance()

    override fun onStart() {
        view.setTitle(strings.getString("rebranding.rebranding_labels.rebrand_title"))
        view.setSubtitle(strings.getString("rebranding.rebranding_labels.rebrand_subtitle"))
    }

    /**
     * Each callback branch undoes only its own part: success closes the view, while failure
     * re-enables input and buttons.
     */
    override fun onAction(value: String, navigation: DevLogCallback.View.ActionCallback) {
        view.hideInputText()
        view.showProgressBar()
        view.disableButtons()
        logger.check(value, object : RebrandChecker.Callback {
            override fun onSuccess() {
                // The value is stored only after the check succeeds.
                logger.store(value)
                view.closeView()
            }

            override fun onFailure() {
                view.hideProgressBar()
                view.showInputText()
                view.enableButtons()
                view.showToastMessage(strings.getString("rebranding.brand_error_text"))
            }
        })
    }

    override fun onStop() {
        view.closeView()
    }
    class Config private constructor() {
        lateinit var target: android.view.View
        @JvmField var enabled: Boolean = false

        constructor(target: android.view.View, enabled: Boolean) : this() {
            this.target = target
            this.enabled = enabled
        }
    }

    /**
     * Public entry point, which supplies the app-wide checker from AppDependencies.
     */
    constructor(view: DevLogCallback.View) : this(view, AppDependencies.rebrandChecker)

}
