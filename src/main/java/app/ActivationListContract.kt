package app

/** The activation method list (one button per activation page) and its presenter (ActivationListPresenter). */
interface ActivationListContract {

    interface View : ItemProvider.MainView {
        fun addButton(label: String, pageId: String?, index: Int)
    }

    interface Presenter {
        fun onButtonSelected(name: String, index: Int)
        fun showActivationList()
    }
}
