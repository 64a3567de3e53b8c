/*
 * Keys a window by the WindowId of the given view, read once at construction; equality and hashing
 * delegate to that id.
 */
package o;

import android.view.View;
import android.view.WindowId;

class WindowIdKey implements WindowKeys.Key {

    private final WindowId windowId;

    WindowIdKey(View view) {
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof WindowIdKey) && ((WindowIdKey) obj).windowId.equals(windowId);
    }

    @Override
    public int hashCode() {
        return windowId.hashCode();
    }
}
