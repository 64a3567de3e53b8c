/*
 * Holds the settings for creating a camera capture session (session type, output configurations,
 * executor, state callback and session parameters) behind one class whose constructor picks a
 * backing by API level. From API 28 on, the values live in a platform SessionConfiguration and the
 * getters read through it. Below that, they are kept in plain fields of a legacy backing. Two
 * static helpers convert output configurations between their compat wrappers and platform objects.
 * Every public method, equals and hashCode included, forwards to the chosen backing.
 */
package app;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import androidx.camera.camera2.internal.compat.params.InputConfigurationCompat;
import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class CaptureSessionConfig {
    /**
     * Chosen once in the constructor and never replaced; every public method delegates to it.
     */
    private final SessionImpl impl;

    /**
     * Common contract of the two backings; getUnwrapped exposes the platform object where one
     * exists.
     */
    interface SessionImpl {
        Object getUnwrapped();

        InputConfigurationCompat getInputConfiguration();

        CameraCaptureSession.StateCallback getStateCallback();

        Executor getExecutor();

        List<OutputConfigurationCompat> getOutputConfigs();

        int getSessionType();

        void setSessionParameters(CaptureRequest captureRequest);
    }

    /**
     * Backing that keeps a platform SessionConfiguration as the source of each value, apart from a
     * wrapped copy of its output configurations.
     */
    static final class PlatformSessionImpl implements SessionImpl {
        private final SessionConfiguration sessionConfig;
        private final List<OutputConfigurationCompat> outputConfigs;

        PlatformSessionImpl(Object obj) {
            sessionConfig = (SessionConfiguration) obj;
            // Output configurations are wrapped once here and kept unmodifiable, so
            // getOutputConfigs returns the same list on each call instead of rewrapping.
            outputConfigs = Collections
                .unmodifiableList(wrapOutputConfigurations(sessionConfig.getOutputConfigurations()));
        }

        PlatformSessionImpl(
            int sessionType,
            List<OutputConfigurationCompat> outputConfigs,
            Executor executor,
            CameraCaptureSession.StateCallback stateCallback
        ) {
            // Converts the compat outputs to platform objects to build the SessionConfiguration,
            // then delegates to the other constructor, which wraps them back into compat objects.
            this(new SessionConfiguration(
                sessionType,
                unwrapOutputConfigurations(outputConfigs),
                executor,
                stateCallback
            ));
        }

        @Override
        public final int getSessionType() {
            return sessionConfig.getSessionType();
        }

        @Override
        public final List<OutputConfigurationCompat> getOutputConfigs() {
            return outputConfigs;
        }

        @Override
        public final CameraCaptureSession.StateCallback getStateCallback() {
            return sessionConfig.getStateCallback();
        }

        @Override
        public final Executor getExecutor() {
            return sessionConfig.getExecutor();
        }

        @Override
        public final InputConfigurationCompat getInputConfiguration() {
            // Unlike the outputs, the input configuration is wrapped again on each call.
            return InputConfigurationCompat.wrap(sessionConfig.getInputConfiguration());
        }

        @Override
        public final void setSessionParameters(CaptureRequest captureRequest) {
            sessionConfig.setSessionParameters(captureRequest);
        }

        @Override
        public final Object getUnwrapped() {
            return sessionConfig;
        }

        /**
         * Equal only to another platform backing whose SessionConfiguration is equal, so a legacy
         * backing never matches.
         */
        @Override
        public final boolean equals(Object o) {
            if (!(o instanceof PlatformSessionImpl)) return false;
            else {
                PlatformSessionImpl psi = (PlatformSessionImpl) o;
                return Objects.equals(sessionConfig, psi.sessionConfig);
            }
        }

        @Override
        public final int hashCode() {
            return sessionConfig.hashCode();
        }
    }

    /**
     * Backing for API levels below 28 that stores each value in its own field and returns it
     * unchanged.
     */
    static final class LegacySessionImpl implements SessionImpl {
        private final List<OutputConfigurationCompat> outputConfigs;
        private final Executor executor;
        private final CameraCaptureSession.StateCallback stateCallback;
        private InputConfigurationCompat inputConfig = null;
        private int sessionType;
        private CaptureRequest sessionParameters = null;

        LegacySessionImpl(
            int sessionType,
            List<OutputConfigurationCompat> outputConfigs,
            Executor executor,
            CameraCaptureSession.StateCallback stateCallback
        ) {
            this.sessionType = sessionType;
            // Copies the caller's list before making it unmodifiable, so later changes to that
            // list do not reach this configuration.
            this.outputConfigs = Collections
                .unmodifiableList(new ArrayList<>(outputConfigs));
            this.stateCallback = stateCallback;
            this.executor = executor;
        }

        @Override
        public final Object getUnwrapped() {
            // No platform object exists below API 28, so there is nothing to unwrap and null is
            // returned.
            return null;
        }

        @Override
        public final int getSessionType() {
            return sessionType;
        }

        @Override
        public final List<OutputConfigurationCompat> getOutputConfigs() {
            return outputConfigs;
        }

        @Override
        public final CameraCaptureSession.StateCallback getStateCallback() {
            return stateCallback;
        }

        @Override
        public final Executor getExecutor() {
            return executor;
        }

        @Override
        public final InputConfigurationCompat getInputConfiguration() {
            return inputConfig;
        }

        @Override
        public final void setSessionParameters(CaptureRequest captureRequest) {
            sessionParameters = captureRequest;
        }

        /**
         * Compares input configuration, session type and output configurations element by element
         * in order; executor, state callback and session parameters take no part.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;

            if (o instanceof LegacySessionImpl) {
                LegacySessionImpl otherSession = (LegacySessionImpl) o;
                if (Objects.equals(inputConfig, otherSession.inputConfig) &&
                    (sessionType == otherSession.sessionType) &&
                    (outputConfigs.size() == otherSession.outputConfigs.size())) {
                    // Sizes already match, so index i is valid in both lists.
                    for (int i = 0; i < outputConfigs.size(); i++) {
                        if (!outputConfigs.get(i).equals(otherSession.outputConfigs.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Mixes the output list hash, the input hash (0 when null) and the session type with
            // factor 31, where ret * 31 binds before ^. For an empty list, null input and type 0:
            // 1 ^ 31 = 30, then 0 ^ 930 = 930, then 0 ^ 28830 = 28830.
            int ret = 31;
            ret = outputConfigs.hashCode() ^ ret;
            ret = ((inputConfig == null) ? 0 : inputConfig.hashCode()) ^ ret * 31;
            ret = sessionType ^ ret * 31;
            return ret;
        }
    }

    public CaptureSessionConfig(
        int sessionType,
        List<OutputConfigurationCompat> outputConfigs,
        Executor executor,
        CameraCaptureSession.StateCallback stateCallback
    ) {
        // SessionConfiguration is only available from API 28 on
        if (Build.VERSION.SDK_INT < 28) {
            // Example: on API 27 this legacy backing is used, and getUnwrapped then returns null.
            impl = new LegacySessionImpl(sessionType, outputConfigs, executor, stateCallback);
        } else {
            // From API 28 on, the arguments are turned into a SessionConfiguration at once.
            impl = new PlatformSessionImpl(sessionType, outputConfigs, executor, stateCallback);
        }
    }

    /**
     * Wraps each platform output configuration in a compat object, keeping list order; the result
     * is a new modifiable list.
     */
    static List<OutputConfigurationCompat> wrapOutputConfigurations(List<OutputConfiguration> configs) {
        List<OutputConfigurationCompat> ret = new ArrayList<>(configs.size());
        for (OutputConfiguration config : configs) {
            ret.add(OutputConfigurationCompat.wrap(config));
        }

        return ret;
    }

    /**
     * Inverse of wrapOutputConfigurations, keeping order; each compat object must unwrap to an
     * OutputConfiguration, or the cast throws ClassCastException.
     */
    public static List<OutputConfiguration> unwrapOutputConfigurations(List<OutputConfigurationCompat> configs) {
        List<OutputConfiguration> ret = new ArrayList<>(configs.size());
        for (OutputConfigurationCompat config : configs) {
            ret.add((OutputConfiguration) config.unwrap());
        }

        return ret;
    }

    public final int getSessionType() {
        return impl.getSessionType();
    }

    public final List<OutputConfigurationCompat> getOutputConfigs() {
        return impl.getOutputConfigs();
    }

    public final CameraCaptureSession.StateCallback getStateCallback() {
        return impl.getStateCallback();
    }

    public final Executor getExecutor() {
        return impl.getExecutor();
    }

    public final InputConfigurationCompat getInputConfiguration() {
        return impl.getInputConfiguration();
    }

    public final void setSessionParameters(CaptureRequest captureRequest) {
        impl.setSessionParameters(captureRequest);
    }

    /**
     * Returns the SessionConfiguration on API 28 and above, and null below.
     */
    public final Object getUnwrapped() {
        return impl.getUnwrapped();
    }

    /**
     * Delegates to the backing's equals; a null argument fails the instanceof check and gives
     * false.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof CaptureSessionConfig)) return false;
        else {
            CaptureSessionConfig thisSessionConfig = (CaptureSessionConfig) o;
            return this.impl.equals(thisSessionConfig.impl);
        }
    }

    @Override
    public final int hashCode() {
        return impl.hashCode();
    }
}
