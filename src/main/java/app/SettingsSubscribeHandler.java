package app;

public final class SettingsSubscribeHandler implements SubscribeHandler {
    private DefaultSettings uploadWorkerConstraints;
    private InputSplitter inputSplitter;

    public SettingsSubscribeHandler(DefaultSettings uploadWorkerConstraints, InputSplitter inputSplitter) {
        this.uploadWorkerConstraints = uploadWorkerConstraints;
        this.inputSplitter = inputSplitter;
    }

    @Override
    public final void subscribe(SubscriptionSink sink) {
    }
}
