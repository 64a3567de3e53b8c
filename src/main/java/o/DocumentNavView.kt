package o

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prirero.android.models.navdoc.DocumentNavDoc
import com.prirero.android.pdf.loading.LoadPdfFragment

/**
 * The document nav's view: shows the nav's PDF inside the nav fragment's root view through LoadPdfFragment, which
 * downloads the file and then opens the viewer (ShowPdfFragment).
 */
class DocumentNavView(fragment: Fragment, navDoc: DocumentNavDoc?, private val rootView: ViewGroup) {

    init {
        // The loading screen is added once; after a configuration change the fragment manager restores it.
        if (navDoc != null && fragment.childFragmentManager.findFragmentById(rootView.id) == null) {
            fragment.childFragmentManager.beginTransaction()
                .replace(rootView.id, LoadPdfFragment::class.java, LoadPdfFragment.newBundleWithNavDoc(navDoc))
                .commit()
        }
    }

    fun getRootView(): View = rootView
}
