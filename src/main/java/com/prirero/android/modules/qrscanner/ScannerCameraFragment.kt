package com.prirero.android.modules.qrscanner

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ScanDataEvent
import app.ScannerViewModel
import com.honda.hondaevents.R
import com.prirero.android.databinding.FragmentScannerCameraBinding
import o.FrameAnalysis
import o.ScanImage
import o.ScannerCallback
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera behind the scanner's tabs: its frames are analysed off the main thread, and a code
 * read from one while the Scan tab is selected is handed to the view model as a [ScanDataEvent].
 */
class ScannerCameraFragment : Fragment(R.layout.fragment_scanner_camera) {

    private var binding: FragmentScannerCameraBinding? = null
    private var viewModel: ScannerViewModel? = null
    private val frameAnalysis = FrameAnalysis()
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var analysisExecutor: ExecutorService

    fun withViewModel(viewModel: ScannerViewModel) {
        this.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentScannerCameraBinding.bind(view)
        analysisExecutor = Executors.newSingleThreadExecutor()
        frameAnalysis.setAnalyzer(analysisExecutor, ScannerCallback(this))
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    /** The camera is bound once the user allows it (at once when already allowed). */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted || view == null) return@registerForActivityResult
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            if (view == null) return@addListener
            providerFuture.get().bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, frameAnalysis)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onDestroyView() {
        frameAnalysis.clearAnalyzer()
        analysisExecutor.shutdown()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel = null
    }

    /** Reads a code from the frame (then closes it); a code goes to the view model on the main thread. */
    fun analyze(image: ScanImage) {
        val code = try {
            FrameDecoder.decode(image)
        } finally {
            image.close()
        }
        if (code != null) {
            mainHandler.post {
                viewModel?.takeIf { it.isScanSelected.value }?.onEvent(ScanDataEvent(code))
            }
        }
    }
}
