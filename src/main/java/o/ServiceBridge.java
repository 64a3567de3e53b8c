/*
 * Contract for messaging by string id: broadcasting values, sending result bundles, and connecting
 * a callback that gets a code and a bundle.
 */
package o;

import android.os.Bundle;

public interface ServiceBridge {
    void broadcast(String id, String key, Object value);

    Handle connect(String id, ResultCallback callback);

    void sendResult(String id, String key, Bundle bundle);

    interface Handle {}

    interface ResultCallback {
        void onResult(int code, Bundle bundle);
    }
}
