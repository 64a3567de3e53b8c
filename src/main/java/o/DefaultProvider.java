package o;

final class DefaultProvider implements com.bumptech.glide.Glide.AudioAttributesCompatParcelizer {
    DefaultProvider() {
    }

    @Override
    public final Options write() {
        // Each call creates a new Options; no instance is shared.
        return new Options();
    }
}
