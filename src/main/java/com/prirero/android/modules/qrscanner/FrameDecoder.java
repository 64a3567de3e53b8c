package com.prirero.android.modules.qrscanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import o.ScanImage;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR or other 2D/1D code from a camera frame's luminance (Y) plane with ZXing.
 */
public final class FrameDecoder {

    private FrameDecoder() {
    }

    /**
     * Returns the code's text, or null when the frame holds no readable code. Only the first
     * width x height bytes (the Y plane of an NV21/YUV_420_888 frame) are read, row stride = width.
     */
    public static String decode(byte[] luminance, int width, int height) {
        return decode(luminance, width, width, height);
    }

    /** Reads a code from a camera frame's luminance plane. */
    public static String decode(ScanImage image) {
        return decode(image.getLuminance(), image.getRowStride(), image.getWidth(), image.getHeight());
    }

    /** As {@link #decode(byte[], int, int)}, for a plane whose rows are rowStride bytes apart. */
    public static String decode(byte[] luminance, int rowStride, int width, int height) {
        if (luminance == null || width <= 0 || height <= 0 || luminance.length < rowStride * height) {
            return null;
        }
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(luminance, rowStride, height, 0, 0, width, height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE,
                BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39));
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
