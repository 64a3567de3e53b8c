/*
 * Abstract request value with a URL, headers, options, an encoder to a byte array and a decoder,
 * assembled by its Builder.
 */
package o;

abstract class Request {
    abstract Encoder<?, byte[]> getEncoder();

    public abstract Headers getHeaders();

    public abstract Options getOptions();

    public abstract String getUrl();

    abstract Decoder<?> getDecoder();

    public static abstract class Builder {
        public abstract Request build();

        /**
         * The codec and options setters are package-private, while url and headers can be set from
         * any package.
         */
        abstract Builder decoder(Decoder<?> decoder);

        abstract Builder encoder(Encoder<?, byte[]> encoder);

        public abstract Builder headers(Headers headers);

        abstract Builder options(Options options);

        public abstract Builder url(String url);
    }
}
