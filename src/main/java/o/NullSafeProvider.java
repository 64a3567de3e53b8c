package o;

public final class NullSafeProvider implements com.bumptech.glide.Glide.AudioAttributesCompatParcelizer {
    private Options value;

    public NullSafeProvider(Options value) {
        this.value = value;
    }

    @Override
    public final Options write() {
        // Never returns null; with no value, every call yields a new Options.
        return this.value == null ? new Options() : this.value;
    }
}
