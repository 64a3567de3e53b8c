/*
 * Builds the immutable default option set for a camera use case of a given capture type. It adds a
 * session config with a template type and, for preview on devices where the PreviewTonemapQuirk
 * lookup succeeds, a tonemap-mode request option. It also adds a capture config with its own
 * template type, the unpackers matching the type, a maximum resolution for preview, and the
 * current display rotation. The preview size is cached on the DisplayInfoProvider and computed on
 * first use.
 */
package o;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

/**
 * UseCaseConfig factory based on the CaptureType.
 */
public final class DefaultConfigFactory implements UseCaseConfigFactory {
    /**
     * Fetched once per factory; it supplies the cached preview size and the display whose rotation
     * goes into every config.
     */
    final DisplayInfoProvider sizeProvider;

    public DefaultConfigFactory(Context context) {
        sizeProvider = DisplayInfoProvider.getInstance(context);
    }

    @Override
    public final Config getConfig(CaptureType captureType, int captureMode) {
        MutableOptions optionsBuilder = MutableOptions.create();

        SessionConfig.Builder sessionBuilder = new SessionConfig.Builder();
        // Session template: image capture uses 5 when captureMode is 2 and 1 otherwise; preview
        // and analysis use 1; video uses 3. Any other capture type leaves the builder's default
        // template in place.
        switch (captureType) {
            case IMAGE_CAPTURE:
                // Capture mode 2 selects template type 5.
                sessionBuilder.read.templateType = captureMode == 2 ? 5 : 1;
                break;
            case PREVIEW:
                // fall through
            case IMAGE_ANALYSIS:
                sessionBuilder.read.templateType = 1;
                break;
            case VIDEO_CAPTURE:
                sessionBuilder.read.templateType = 3;
                break;
        }

        if (captureType == CaptureType.PREVIEW) {
            // The tonemap option is attached only when the quirk lookup returns an entry; it sets
            // TONEMAP_MODE to 2 as an implementation option on the session builder.
            if (DeviceQuirks.get(PreviewTonemapQuirk.class) != null) {
                CaptureRequestOptions.Builder tonemapBuilder = new CaptureRequestOptions.Builder();
                CaptureRequest.Key<Integer> tonemapModeKey = CaptureRequest.TONEMAP_MODE;
                Config.Option tonemapModeOption = CaptureRequestOptions.keyOption(tonemapModeKey);
                tonemapBuilder.options.insert(tonemapModeOption, 2);

                CaptureRequestOptions tonemap = new CaptureRequestOptions(ImmutableOptions.from(tonemapBuilder.options));
                sessionBuilder.read.addImplementationOptions(tonemap);
            }
        }

        optionsBuilder.insert(UseCaseSettings.DEFAULT_SESSION_CONFIG, sessionBuilder.build());
        optionsBuilder.insert(UseCaseSettings.SESSION_CONFIG_UNPACKER, SessionOptionUnpacker.INSTANCE);

        CaptureSettings.Builder builder = new CaptureSettings.Builder();
        // The capture template differs from the session template only for image capture with a
        // mode other than 2. For example, captureMode 0 gives session template 1 but capture
        // template 2, while captureMode 2 gives 5 for both.
        switch (captureType) {
            case IMAGE_CAPTURE:
                builder.templateType = captureMode == 2 ? 5 : 2;
                break;
            case PREVIEW:
                // fall through
            case IMAGE_ANALYSIS:
                builder.templateType = 1;
                break;
            case VIDEO_CAPTURE:
                builder.templateType = 3;
                break;
        }
        optionsBuilder.insert(UseCaseSettings.DEFAULT_CAPTURE_CONFIG, builder.build());
        // Only image capture gets its own capture unpacker; every other type uses the default one.
        optionsBuilder.insert(UseCaseSettings.CAPTURE_CONFIG_UNPACKER, (captureType == CaptureType.IMAGE_CAPTURE) ? ImageCaptureOptionUnpacker.INSTANCE : DefaultCaptureOptionUnpacker.INSTANCE);

        if (captureType == CaptureType.PREVIEW) {
            Config.Option maxResolutionOption = OutputOptions.MAX_RESOLUTION;
            DisplayInfoProvider displayInfo = sizeProvider;
            Size previewSize;
            // Computes the preview size on first use and stores it on the provider, so later reads
            // of this provider reuse the same value instead of recalculating it.
            if (displayInfo.previewSize != null) {
                previewSize = displayInfo.previewSize;
            } else {
                displayInfo.previewSize = displayInfo.calculatePreviewSize();
                previewSize = displayInfo.previewSize;
            }
            optionsBuilder.insert(maxResolutionOption, previewSize);
        }
        // Rotation is read from the display on every call, so each config reflects the orientation
        // at the time it is built.
        int rotation = sizeProvider.getDisplay().getRotation();
        optionsBuilder.insert(OutputOptions.TARGET_ROTATION, rotation);

        // The caller gets an ImmutableOptions built from the mutable set, not the mutable builder
        // itself.
        return ImmutableOptions.from(optionsBuilder);
    }
}
