package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.App;
import app.AppDependencies;

public final class ConnectivityChangedReceiver extends BroadcastReceiver {
    static {
        // Reads the application instance when this class is loaded.
        App application = App.instance;
    }

    public static class Listener {
        public void onConnectionNameChanged(String name) {
        }

        public void onUpdate() {
        }
    }

    Listener listener;
    /**
     * Captured at construction, so the first broadcast compares against the state at that moment.
     */
    public boolean connected = common.NetworkInfo.isConnected();

    public static String connectionName = "";

    public ConnectivityChangedReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the connectivity-change action is handled, matched ignoring case, and only while
        // an event is set; the check runs as a background task.
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE") && (AppDependencies.INSTANCE.getSpanEventMapper().getPrireRoEvent() != null)) {
            new ConnectivityCheckTask(this).execute(new Void[0]);
        }
    }

    static boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) App.instance.getSystemService("connectivity")).getActiveNetworkInfo();
        // No active network gives null; "connecting" counts as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /** The action ConnectionStateReceiver hears, with the new state in "STATE_EXTRA". */
    public static final String ACTION_CONNECTION_STATE = "com.prirero.android.CONNECTION_STATE";

    static void onDisconnected() {
        sendState("STATE_CONNECTION_LOST");
    }

    static void onConnected() {
        sendState("STATE_CONNECTION_REGAINED");
    }

    private static void sendState(String state) {
        AppDependencies.INSTANCE.getLocalBroadcaster().sendBroadcast(new Intent(ACTION_CONNECTION_STATE).putExtra("STATE_EXTRA", state));
    }

}
