package com.prirero.android.modules.qrscanner

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import o.ScanImage
import java.util.EnumMap

/** Reads a QR or other 2D/1D code from a camera frame's luminance (Y) plane with ZXing. */
object FrameDecoder {

    /**
     * Returns the code's text, or null when the frame holds no readable code. Only the first
     * width x height bytes (the Y plane of an NV21/YUV_420_888 frame) are read, row stride = width.
     */
    @JvmStatic
    fun decode(luminance: ByteArray?, width: Int, height: Int): String? = decode(luminance, width, width, height)

    /** Reads a code from a camera frame's luminance plane. */
    @JvmStatic
    fun decode(image: ScanImage): String? = decode(image.luminance, image.rowStride, image.width, image.height)

    /** As [decode], for a plane whose rows are rowStride bytes apart. */
    @JvmStatic
    fun decode(luminance: ByteArray?, rowStride: Int, width: Int, height: Int): String? {
        if (luminance == null || width <= 0 || height <= 0 || luminance.size < rowStride * (height - 1) + width) return null
        val source = PlanarYUVLuminanceSource(luminance, rowStride, height, 0, 0, width, height, false)
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        hints[DecodeHintType.POSSIBLE_FORMATS] = listOf(BarcodeFormat.QR_CODE,
                BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39)
        val reader = MultiFormatReader()
        return try {
            reader.decode(BinaryBitmap(HybridBinarizer(source)), hints).text
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
    }
}
