/*
 * Holds one public boolean flag, set directly or through setConnected.
 */
package o;

public final class SerializedNetworkInformation extends SerializedState {

    public boolean connected;

    public final void setConnected(boolean z) {
        this.connected = z;
    }
}
