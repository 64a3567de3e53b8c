/*
 * Shows a scanning overlay whose loading group is visible while the supplied view model reports a
 * scan in progress. withViewModel has to be called before the started-state block reads the state,
 * or observation is silently skipped. The binding is set in onViewCreated and cleared in
 * onDestroy.
 */
package com.prirero.android.modules.qrscanner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import android.transition.TransitionManager
import app.ScannerViewModel
import com.honda.hondaevents.R
import com.prirero.android.databinding.FragmentScannerAnimationBinding
import common.TranslationHelper as Translations
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import shared.ViewNamed as NamedView

class ScannerOverlayFragment : Fragment(R.layout.fragment_scanner_animation), NamedView {

    private var _binding: FragmentScannerAnimationBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroy.
     */
    private val binding get() = _binding!!
    private var viewModel: ScannerViewModel? = null

    fun withViewModel(viewModel: ScannerViewModel) {

        this.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentScannerAnimationBinding.bind(view)

        binding.scanningLabel.text = Translations.getInstance()
            .get("scanner_nav.progress")

        // Show the loading indicator while a scan is in progress
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Without a view model or state nothing is observed; launchIn(this) makes collection a
            // child of this block, so it ends with the view lifecycle.
            viewModel?.state?.let { observationFlow ->
                ScanStateFlow(observationFlow)
                    .onEach { scanInProgress ->
                        TransitionManager.beginDelayedTransition(binding.cameraSurfaceFrame)
                        binding.loadingGroup.setVisibility(if (scanInProgress) View.VISIBLE else View.GONE)
                    }
                    .launchIn(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null

        viewModel = null
    }

    override val viewName: String
        get() = "scanner/overlay"
}
