package app;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementEventForwarder implements AppMeasurementSdk.OnEventListener {
    private EventRelay.Receiver receiver;

    public MeasurementEventForwarder(AppMeasurementSdk appMeasurementSdk, EventRelay.Receiver receiver) {
        this.receiver = receiver;
        appMeasurementSdk.registerOnMeasurementEventListener(this);
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String source, String eventName, Bundle bundle, long timestamp) {
        if (source != null && !source.equals("crash") && EventNameFilter.write(eventName)) {
            Bundle event = new Bundle();
            event.putString("name", eventName);
            event.putLong("timestampInMillis", timestamp);
            event.putBundle("params", bundle);
            this.receiver.write(3, event);
        }
    }
}
