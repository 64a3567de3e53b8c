package o

import android.os.Bundle
import android.view.Menu
import android.view.Window
import com.prirero.android.legalrequirements.data.LegalRequirement

/**
 * Window, title and menu operations; the nested interfaces extend ViewContracts for screens that
 * report errors, messages, legal notices and activation results.
 */
interface ActivityCallbacks {
    fun setMenuPrepared()
    fun setWindowCallback(callback: Window.Callback)
    fun setWindowTitle(title: CharSequence)

    fun setMenu(menu: Menu, callback: MenuHandler.Callback)

    fun showMenu(): Boolean
    fun hideMenu(): Boolean

    fun isMenuShowing(): Boolean
    fun canShowMenu(): Boolean

    fun isItemReceiverEnabled(): Boolean

    fun applyFeature(value: Int)
    fun dismissMenus()

    interface WriteCallbacks : ViewContracts.BaseView {
        fun showError(value: String)
        fun showMessage(value: String)
        fun hideMessage()
    }

    interface IconCallbacks : ViewContracts.ScreenView, ViewContracts.HostView {
        fun showErrorDialog(title: String, message: String, labelPositiveButton: String)
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
        fun showNoticesHtml(html: String)
        fun showActivationSuccess(bundle: Bundle)
    }
}
