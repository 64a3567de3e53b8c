package o;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

/**
 * Read-only interface for some configuration values of a {@link UseCase}.
 */
public interface UseCaseEventConfig extends ReadableConfig {
    /**
     * Event callback for the {@link androidx.camera.core.UseCase}.
     */
    Config.Option<UseCase.EventCallback> USE_CASE_EVENT_CALLBACK =
            new ConfigOption<>("camerax.core.useCaseEventCallback",
                    UseCase.EventCallback.class, null);

    /**
     * Reads the USE_CASE_EVENT_CALLBACK option and takes a callback of the same type as its
     * argument.
     */
    UseCase.EventCallback onUseCaseEvent(
            UseCase.EventCallback useCaseEventCallback);
}
