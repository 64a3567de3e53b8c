package com.prirero.android.attributions

import com.prirero.android.attributions.data.Component

/** The open-source licences screen: a list of components, and one component's licence, copyright and notice. */
interface OpenSourceContract {
    interface OpenSourceView {
        fun initAdapter(components: List<Component>)

        fun displayToolbarTitle(title: String)

        fun displayFossList()

        fun hideFossList()

        fun displayFossDetail(text: String)

        fun hideFossDetail()

        fun dismissView()
    }

    interface OpenSourcePresenter {
        fun viewReady()

        fun fossItemClicked(component: Component)

        fun closeButtonClicked()

        fun backButtonClicked()
    }
}
