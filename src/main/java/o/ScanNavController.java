package o;

import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.databinding.FragmentScanNavBinding;
import com.prirero.android.fragments.ScanNavFragment;
import com.prirero.android.models.navdoc.NavDoc;
import com.prirero.android.modules.qrscanner.FrameDecoder;

import common.Logger;

/**
 * The view side of a scan screen: shows the camera preview with its crosshairs, reads each preview
 * frame for a code and hands a code it reads to the fragment.
 */
public final class ScanNavController implements Camera.PreviewCallback {

    private final ScanNavFragment fragment;
    private final NavDoc navDoc;
    private final FragmentScanNavBinding binding;
    private final CameraPreview preview;
    /** The code handed on last, so a code held in front of the camera is handed on once (while it stays open). */
    private String lastCode;

    public ScanNavController(ScanNavFragment fragment, NavDoc navDoc, View view) {
        this.fragment = fragment;
        this.navDoc = navDoc;
        this.binding = FragmentScanNavBinding.bind(view);
        this.preview = new CameraPreview(fragment.requireActivity(), null);
        preview.setPreviewCallback(this);
        binding.cameraContainer.addView(preview,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Opens the camera; a device without a camera leaves the screen without preview. */
    public void startCamera() {
        try {
            preview.openCamera(preview.cameraIndex);
        } catch (Exception e) {
            Logger.warn("Unable to open the camera", e);
        }
    }

    public void stopCamera() {
        preview.release();
        lastCode = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String code = FrameDecoder.decode(data, size.width, size.height);
        if (code == null || code.equals(lastCode)) {
            // The preview's one-shot callback is armed again for the next frame.
            preview.setOneShotPreviewCallback(this);
            return;
        }
        lastCode = code;
        // Armed for the next frame too: a code that leads nowhere (no link, a failed check) leaves the scan going.
        preview.setOneShotPreviewCallback(this);
        fragment.onCodeScanned(code);
    }
}
