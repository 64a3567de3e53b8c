/*
 * Builds a session config with template type 1 around a single surface backed by a SurfaceTexture.
 * The texture's buffer size is picked from the camera's output sizes. The constructor chooses the
 * size, wraps a Surface in a ReadySurface, and registers a callback that releases the Surface and
 * texture once that surface's MediaDescriptionCompat future succeeds. It then adds the surface to
 * a builder seeded from RepeatingConfig. chooseSize caps the target area at both the display
 * preview size and 640x480, then walks the filtered, sorted output sizes for the closest fit not
 * above that cap.
 */
package o;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SurfaceSetup {
    /**
     * Built once in the constructor and always holds the surface created there.
     */
    public final SessionConfig sessionConfig;
    private final OutputSizeFilter sizeSorter = new OutputSizeFilter();
    /**
     * Reassigning this field later does not change sessionConfig, which already holds the
     * constructor's surface.
     */
    public DeferrableSurface deferrableSurface;

    public SurfaceSetup(CameraCharacteristicsWrapper characteristics, DisplayInfoProvider displayInfo) {
        RepeatingConfig config = new SurfaceSetup.RepeatingConfig();
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // May be 0x0 when the camera has no stream configuration map or no output sizes; that size
        // is then used as the buffer size.
        Size size = this.chooseSize(characteristics, displayInfo);
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(surfaceTexture);
        SessionConfig.Builder builder = SessionConfig.Builder.createFrom(config);
        builder.read.templateType = 1;
        this.deferrableSurface = new ReadySurface(surface);
        // On success, the Surface is released first and then its SurfaceTexture, on the default
        // executor. A failure is rethrown as an IllegalStateException.
        FutureUtils.addCallback(FutureUtils.nonCancellationPropagating(this.deferrableSurface.MediaDescriptionCompat), new FutureListener() {
            @Override
            public final void onFailure(Throwable throwable) {
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", throwable);
            }

            @Override
            public final void onSuccess(Object result) {
                surface.release();
                surfaceTexture.release();
            }
        }, ExecutorSource.defaultExecutor());
        // The same surface object goes into both the MediaBrowserCompat$ItemReceiver collection
        // and read.surfaces.
        DeferrableSurface registeredSurface = this.deferrableSurface;
        builder.MediaBrowserCompat$ItemReceiver.add(registeredSurface);
        builder.read.surfaces.add(registeredSurface);
        this.sessionConfig = builder.build();
    }

    private Size chooseSize(CameraCharacteristicsWrapper characteristics, DisplayInfoProvider displayInfo) {
        // A missing stream configuration map falls back to a 0x0 size.
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            return new Size(0, 0);
        } else {
            Size[] outputSizes;
            // Before API 23 the sizes are queried by the SurfaceTexture class; from API 23 on they
            // are queried by format.
            if (Build.VERSION.SDK_INT < 23) {
                outputSizes = map.getOutputSizes(SurfaceTexture.class);
            } else {
                // 34 is ImageFormat.PRIVATE
                outputSizes = map.getOutputSizes(34);
            }

            if (outputSizes == null) {
                return new Size(0, 0);
            } else {
                // sizeList is a fixed-size view backed by the sizes array, so sorting the list
                // also reorders sizes, and the loop below walks sizes in that sorted order.
                Size[] sizes = this.sizeSorter.filter(outputSizes);
                List sizeList = Arrays.asList(sizes);
                SizeComparator comparator = new SizeComparator();
                Collections.sort(sizeList, comparator);
                Size previewSize;
                // Uses the same compute-once caching of the provider's preview size that
                // DefaultConfigFactory uses.
                if (displayInfo.previewSize != null) {
                    previewSize = displayInfo.previewSize;
                } else {
                    displayInfo.previewSize = displayInfo.calculatePreviewSize();
                    previewSize = displayInfo.previewSize;
                }

                // Area is capped at 640x480.
                long maxArea = Math.min((long)previewSize.getWidth() * (long)previewSize.getHeight(), 307200L);
                // The loop keeps the last size whose area is within maxArea and stops at the first
                // size above it. With a 1920x1080 preview, maxArea is 307200. Sizes 320x240,
                // 640x360, 640x480 return 640x480 on the exact match. Sizes 320x240, 640x360,
                // 800x600 return 640x360 when 800x600 exceeds the cap. If every size fits, the
                // last one is returned after the loop.
                Size candidate = null;
                int count = sizes.length;

                for(int i = 0; i < count; ++i) {
                    Size current = sizes[i];
                    long area = (long)current.getWidth() * (long)current.getHeight();
                    if (area == maxArea) {
                        return current;
                    }

                    if (area <= maxArea) {
                        candidate = current;
                    } else if (candidate != null) {
                        return candidate;
                    } else {
                        break;
                    }
                }

                if (candidate != null) {
                    return candidate;
                }

                // Reached only when sizes is empty, giving 0x0, or when the first size already
                // exceeds the cap, giving that first sorted size.
                return sizeList.isEmpty() ? new Size(0, 0) : (Size)sizeList.get(0);
            }
        }
    }

    /**
     * A UseCaseSettings view over an option set that holds only a session option unpacker. Every
     * getter delegates to that config, and those taking valueIfMissing return it for any option
     * that was never inserted.
     */
    static final class RepeatingConfig implements UseCaseSettings<UseCase> {
        private final Config config;

        RepeatingConfig() {
            MutableOptions options = MutableOptions.create();
            // Creates its own SessionOptionUnpacker instead of using the shared INSTANCE that
            // DefaultConfigFactory inserts.
            options.insert(UseCaseSettings.SESSION_CONFIG_UNPACKER, new SessionOptionUnpacker());
            this.config = options;
        }

        @Override
        public final Config getConfig() {
            return this.config;
        }

        @Override
        public final boolean containsOption(Config.Option option) {
            return this.getConfig().containsOption(option);
        }

        @Override
        public final void findOptions(String idSearchString, Config.OptionMatcher matcher) {
            this.getConfig().findOptions(idSearchString, matcher);
        }

        @Override
        public final CameraSelection getCameraSelection(CameraSelection valueIfMissing) {
            return (CameraSelection)this.retrieveOption(UseCaseSettings.CAMERA_SELECTION, valueIfMissing);
        }

        @Override
        public final CaptureSettings.OptionUnpacker getCaptureOptionUnpacker(CaptureSettings.OptionUnpacker valueIfMissing) {
            return (CaptureSettings.OptionUnpacker)this.retrieveOption(UseCaseSettings.CAPTURE_CONFIG_UNPACKER, valueIfMissing);
        }

        @Override
        public final CaptureSettings getDefaultCaptureConfig(CaptureSettings valueIfMissing) {
            return (CaptureSettings)this.retrieveOption(UseCaseSettings.DEFAULT_CAPTURE_CONFIG, valueIfMissing);
        }

        @Override
        public final SessionConfig getDefaultSessionConfig(SessionConfig valueIfMissing) {
            return (SessionConfig)this.retrieveOption(UseCaseSettings.DEFAULT_SESSION_CONFIG, valueIfMissing);
        }

        @Override
        public final int getInputFormat() {
            return (Integer)this.retrieveOption(InputOptions.INPUT_FORMAT);
        }

        @Override
        public final Config.OptionPriority getOptionPriority(Config.Option option) {
            return this.getConfig().getOptionPriority(option);
        }

        @Override
        public final Set getPriorities(Config.Option option) {
            return this.getConfig().getPriorities(option);
        }

        @Override
        public final SessionConfig.OptionUnpacker getSessionOptionUnpacker(SessionConfig.OptionUnpacker valueIfMissing) {
            return (SessionConfig.OptionUnpacker)this.retrieveOption(UseCaseSettings.SESSION_CONFIG_UNPACKER, valueIfMissing);
        }

        @Override
        public final int getSurfaceOccupancyPriority() {
            // Returns 0 here because the constructor never sets a surface occupancy priority; the
            // Integer is unboxed to int.
            return (Integer)this.retrieveOption(UseCaseSettings.SURFACE_OCCUPANCY_PRIORITY, 0);
        }

        @Override
        public final String getTargetName(String valueIfMissing) {
            return (String)this.retrieveOption(TargetOptions.TARGET_NAME, valueIfMissing);
        }

        @Override
        public final UseCase.EventCallback getUseCaseEventCallback(UseCase.EventCallback valueIfMissing) {
            return (UseCase.EventCallback)this.retrieveOption(EventCallbackOptions.USE_CASE_EVENT_CALLBACK, valueIfMissing);
        }

        @Override
        public final Set listOptions() {
            return this.getConfig().listOptions();
        }

        @Override
        public final Object retrieveOption(Config.Option option) {
            return this.getConfig().retrieveOption(option);
        }

        @Override
        public final Object retrieveOption(Config.Option option, Object valueIfMissing) {
            return this.getConfig().retrieveOption(option, valueIfMissing);
        }

        @Override
        public final Object retrieveOptionWithPriority(Config.Option option, Config.OptionPriority priority) {
            return this.getConfig().retrieveOptionWithPriority(option, priority);
        }
    }
}
