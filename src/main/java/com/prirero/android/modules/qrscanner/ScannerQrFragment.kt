/*
 * Draws the "my QR" tab from the parent fragment's ScannerViewModel state. That state is collected
 * while the view is started, through a QrStateCollector that holds this fragment. setQrImage
 * encodes the code text with ZXing into a square black-and-white bitmap. setQrAvatar loads the
 * photo with Glide as a circle over the code's middle.
 */
package com.prirero.android.modules.qrscanner

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ScannerViewModel
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.honda.hondaevents.R
import com.prirero.android.databinding.FragmentScannerQrBinding

/**
 * The "my QR" tab: the user's own code drawn as a QR code, with their photo over its middle.
 */
class ScannerQrFragment : Fragment(R.layout.fragment_scanner_qr) {

    private var binding: FragmentScannerQrBinding? = null
    /**
     * The view model is scoped to the parent fragment, so this tab shares the parent's view model
     * instead of owning one.
     */
    private val viewModel: ScannerViewModel by viewModels({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentScannerQrBinding.bind(view)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect(QrStateCollector(this@ScannerQrFragment))
        }
    }

    override fun onDestroyView() {
        // Cleared so that state arriving after the view is gone finds a null binding and draws
        // nothing.
        binding = null
        super.onDestroyView()
    }

    /** Draws the code as a QR code; no code leaves the image empty. */
    fun setQrImage(qr: String?) {
        binding?.qrContainer?.setImageBitmap(qr?.takeIf { it.isNotEmpty() }?.let { encode(it) })
    }

    fun setQrAvatar(url: String?) {
        val avatar = binding?.qrAvatar ?: return
        // A null or empty url hides the avatar, leaving the whole code visible.
        avatar.isVisible = !url.isNullOrEmpty()
        if (!url.isNullOrEmpty()) {
            Glide.with(this).load(url).circleCrop().into(avatar)
        }
    }

    private fun encode(text: String): Bitmap {
        // The photo covers the code's middle: the highest error correction (30 %) keeps it readable.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H))
        // The matrix is read row by row: in a 512-wide matrix, index 1030 is x = 1030 % 512 = 6
        // and y = 1030 / 512 = 2.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    companion object {
        /**
         * Requested width and height in pixels; ZXing scales the code up to fill them, so the
         * bitmap comes out 512 by 512.
         */
        private const val QR_SIZE = 512
    }
}
