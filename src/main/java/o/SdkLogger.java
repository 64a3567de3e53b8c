package o;

import androidx.annotation.Nullable;

/**
 * Interface for loadable SDK logger.
 */
public interface SdkLogger {
    /**
     * Callback for when the logger loads or fails loading.
     */
    interface Callback {
        /**
         * Called when the SDK logger loaded successfully.
         */
        void onSuccess();

        /**
         * Called when the SDK logger fails to load.
         */
        void onFailure();
    }

    /**
     * Loads the logger.
     */
    void load(String password, @Nullable Callback callback);

    /**
     * Returns whether SDK logger is ready.
     */
    boolean isReady();

    /**
     * Key accessors. Nothing in this interface limits the value or when it may be set.
     */
    String getKey();
    void setKey(String key);
}
