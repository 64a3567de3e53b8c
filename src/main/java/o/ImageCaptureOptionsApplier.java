/*
 * Turns an image-capture use-case configuration into capture settings. The base unpacking runs
 * first. The capture mode is then mapped to the camera2 zero-shutter-lag request key, but only
 * when the device quirk lookup finds ZslControlQuirk. The resulting request options are added to
 * the builder. Any other configuration type is rejected with IllegalArgumentException, after the
 * base unpacking has already changed the builder.
 */
package o;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Config;

final class ImageCaptureOptionsApplier extends CaptureOptionUnpacker {
    /**
     * Shared singleton with a private constructor, so this is the only instance.
     */
    static final ImageCaptureOptionsApplier INSTANCE = new ImageCaptureOptionsApplier(new CaptureExtender());
    private final CaptureExtender extender;

    private ImageCaptureOptionsApplier(CaptureExtender extender) {
        this.extender = extender;
    }

    @Override // o.CaptureOptionUnpacker
    public final void unpack(UseCaseConfiguration<?> configuration, CaptureSettings.Builder builder) {
        super.unpack(configuration, builder);
        if (configuration instanceof ImageCaptureSettings) {
            ImageCaptureSettings settings = (ImageCaptureSettings) configuration;
            RequestOptions.Builder write = new RequestOptions.Builder();
            if (settings.containsOption(ImageCaptureSettings.CAPTURE_MODE_OPTION)) {
                Config.read<Integer> captureModeOption = ImageCaptureSettings.CAPTURE_MODE_OPTION;
                int intValue = settings.getConfig().IconCompatParcelizer(captureModeOption).intValue();
                if (DeviceQuirks.get(ZslControlQuirk.class) != null) {
                    // Mode 0 sets CONTROL_ENABLE_ZSL to true and mode 1 sets it to false. Any
                    // other mode value leaves the key unset.
                    if (intValue == 0) {
                        write.write.write(RequestOptions.read(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.TRUE);
                    } else if (intValue == 1) {
                        write.write.write(RequestOptions.read(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.FALSE);
                    }
                }
            }
            // The options are added even when empty, for example when no capture mode is set or
            // the quirk is absent.
            builder.addOptions(new RequestOptions(OptionsSnapshot.read(write.write)));
            return;
        }
        throw new IllegalArgumentException("config is not ImageCaptureConfig");
    }
}
