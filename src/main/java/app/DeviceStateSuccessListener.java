package app;

import com.google.android.gms.tasks.OnSuccessListener;

final class DeviceStateSuccessListener implements OnSuccessListener {
    private final DeviceStateSync owner;

    DeviceStateSuccessListener(DeviceStateSync owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        DeviceStateResponse deviceStateResponse = (DeviceStateResponse) obj;
        if (this.owner.settings.isEnabled() && deviceStateResponse.payload.getData() != null && !deviceStateResponse.isScheduled()) {
            deviceStateResponse.schedule(0L);
        }
    }
}
