/*
 * Re-checks network state for a ConnectivityChangedReceiver. doInBackground compares the
 * receiver's stored connected flag with the live one, stores a changed IP address in the shared
 * static connectionName, broadcasts lost or regained state and sets two flags. onSuccess reads
 * those flags to decide whether to call the listener's onUpdate.
 */
package o;

final class ConnectivityCheckTask extends BackgroundTask {
    private boolean nameChanged = false;
    private boolean becameConnected = false;

    private ConnectivityChangedReceiver receiver;

    ConnectivityCheckTask(ConnectivityChangedReceiver context) {
        this.receiver = context;
    }

    @Override
    public final void doInBackground() {
        // Keeps the previous state, because the receiver's field is overwritten on the next line
        // and a transition must still be detected.
        boolean z = this.receiver.connected;
        this.receiver.connected = ConnectivityChangedReceiver.isNetworkConnected();
        if (this.receiver.connected) {
            String name = common.NetworkInfo.getIpAddress();
            // The address is compared only while connected, so after a disconnect the last name
            // stays and appears in the log message.
            if (!ConnectivityChangedReceiver.connectionName.equals(name)) {
                ConnectivityChangedReceiver.connectionName = name;
                this.nameChanged = true;
                if (this.receiver.listener != null) {
                    this.receiver.listener.onConnectionNameChanged(name);
                }
            }
        }
        // Broadcasts and the stored flag change only on a real transition; repeated events with
        // the same state only log.
        if (z != this.receiver.connected) {
            if (this.receiver.connected) {
                this.becameConnected = true;
                ConnectivityChangedReceiver.onConnected();
            } else {
                ConnectivityChangedReceiver.onDisconnected();
            }
            common.NetworkInfo.setConnected(Boolean.valueOf(this.receiver.connected));
        }
        common.Logger.log("ConnectivityChangedReceiver", (this.receiver.connected ? "Obtained" : "Lost") + " connection to " + ConnectivityChangedReceiver.connectionName);
    }

    @Override
    public final void onSuccess() {
        // becameConnected is set only on a switch to connected, so losing the connection alone
        // never calls onUpdate.
        if ((this.nameChanged || this.becameConnected) && this.receiver.listener != null) {
            this.receiver.listener.onUpdate();
        }
    }

}
