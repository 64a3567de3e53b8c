/*
 * Supplies a ProviderConfig, and Default builds one from an unmodified builder once and returns
 * that instance on every call.
 */
package o;

public interface ConfigProvider {
    ProviderConfig getConfig();

    final class Default implements ConfigProvider {

        private final ProviderConfig config = new ProviderConfig.Builder()
                .build();

        @Override
        public ProviderConfig getConfig() {
            return config;
        }

    }
}
