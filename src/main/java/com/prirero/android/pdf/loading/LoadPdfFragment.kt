/*
 * Loads a document nav's PDF. The DocumentNavDoc arrives serialized in the arguments, and
 * pdfDocument turns it into the PDFDocument the download view model is built from. The view
 * model's pdfFile live data then decides where to go. A null file shows a toast and pops this
 * screen. A file is opened in the show-pdf destination as a file Uri, together with the same nav
 * doc. Arguments must be built with newBundleWithNavDoc.
 */
package com.prirero.android.pdf.loading

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.DocumentNavDoc
import com.prirero.android.pdf.showpdf.ShowPdfFragment
import o.PdfDownloadViewModel

/**
 * Downloads a document nav's PDF (PdfDownloadViewModel) while showing a progress view, then hands
 * the file to ShowPdfFragment. A failed download is reported and the screen is left.
 */
class LoadPdfFragment : Fragment() {

    /**
     * Read again on each access. requireArguments throws when there are no arguments, and a
     * missing value fails the cast.
     */
    private val navDoc: DocumentNavDoc
        get() = requireArguments().getSerializable(NAV_DOC_ARG) as DocumentNavDoc

    /**
     * Built through the factory on first use, so the nav doc is read only then;
     * LoadPdfViewModelStoreProvider supplies the owner whose store keeps it.
     */
    private val viewModel: PdfDownloadViewModel by ViewModelLazy(
        PdfDownloadViewModel::class,
        LoadPdfViewModelStoreProvider { this },
        { PdfDownloadViewModel.Factory(pdfDocument(navDoc)) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pdf_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view's lifecycle, so a recreated view gets the latest file again at
        // once and acts on it again.
        viewModel.pdfFile.observe(viewLifecycleOwner) { file ->
            val navController = NavHostFragment.findNavController(this)
            if (file == null) {
                Toast.makeText(requireContext(), "The document could not be loaded", Toast.LENGTH_LONG).show()
                navController.popBackStack()
            } else {
                navController.navigate(
                    R.id.to_fragment_show_pdf,
                    ShowPdfFragment.newBundleWithPdfFileUriAndNavDoc(Uri.fromFile(file), navDoc)
                )
            }
        }
    }

    companion object {
        /**
         * Key under which newBundleWithNavDoc stores the nav doc and navDoc reads it back.
         */
        private const val NAV_DOC_ARG = "nav_doc_arg"

        @JvmStatic
        fun newBundleWithNavDoc(navDoc: DocumentNavDoc): Bundle = bundleOf(NAV_DOC_ARG to navDoc)

        /** The download's description of a document nav: its id, url, title and whether it may be cached. */
        @JvmStatic
        fun pdfDocument(navDoc: DocumentNavDoc): PDFDocument =
            PDFDocument(navDoc.id ?: "", navDoc.url, navDoc.title ?: "", navDoc.cacheable)
    }
}
