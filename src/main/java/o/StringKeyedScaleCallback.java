/*
 * Hands its stored string key to the delegate of each Scale it reads.
 */
package o;

final class StringKeyedScaleCallback implements Scale.Callback {

    private String key;

    StringKeyedScaleCallback(String str) {
        key = str;
    }

    @Override
    public void read(Scale scale) {
        // Initialization runs before the key reaches the delegate.
        EncodeStrategy.ensureInitialized();
        scale.delegate.accept(key);
    }
}
