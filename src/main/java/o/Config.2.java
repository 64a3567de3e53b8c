/*
 * Abstract configuration that holds a provider config, an endpoint config and integer flags, with
 * AutoValue_Config supplying the concrete value and builder. toBuilder turns an existing config
 * back into a builder so that modified copies can be made.
 */
package o;

public abstract class Config {
    Config() {}

    public static abstract class Builder {
        Builder() {}

        public abstract Builder clear();

        public abstract Config build();

        public abstract EndpointConfig endpoint();

        public abstract Builder setEndpoint(EndpointConfig endpointConfig);

        public abstract Builder setProvider(ProviderConfig providerConfig);
    }

    public abstract EndpointConfig endpoint();

    public abstract int flags();

    public abstract ProviderConfig provider();

    public abstract Builder toBuilder();

    public static Builder create() {
        AutoValue_Config.BuilderImpl builderImpl = new AutoValue_Config.BuilderImpl();
        // Flags start at -1, and this builder declares no setter for them. Provider and endpoint
        // default to freshly built configs from their own builders.
        builderImpl.flags = -1;
        return builderImpl.setProvider(ProviderConfig.builder().build()).setEndpoint(EndpointConfig.builder().build());
    }
}
