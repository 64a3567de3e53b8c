// Stand-in for the provider config that o/ConfigProvider.java builds with its Builder (library type, not served).
package o;

public final class ProviderConfig {
    public static final class Builder {
        public ProviderConfig build() {
            return new ProviderConfig();
        }
    }
}
