/*
 * Declares an abstract value type with eleven string fields and one Integer code, plus a matching
 * abstract Builder; subclasses supply the storage, and each setter returns the builder so calls
 * chain before build().
 */
package o;

public abstract class ChannelMetadata {

    public static abstract class Builder {
        public abstract Builder setBuild(String value);

        public abstract ChannelMetadata build();

        /**
         * Takes a boxed Integer, so null can be passed as the code.
         */
        public abstract Builder setCode(Integer value);

        public abstract Builder setPlatform(String value);

        public abstract Builder setDescription(String value);

        public abstract Builder setDeviceId(String value);

        public abstract Builder setRegion(String value);

        public abstract Builder setSource(String value);

        public abstract Builder setLabel(String value);

        public abstract Builder setName(String value);

        public abstract Builder setTag(String value);

        public abstract Builder setValue(String value);

        public abstract Builder setVersion(String value);
    }

    public abstract String getBuild();

    /**
     * Boxed, so callers must allow for null before unboxing.
     */
    public abstract Integer getCode();

    public abstract String getPlatform();

    public abstract String getDescription();

    public abstract String getDeviceId();

    public abstract String getRegion();

    public abstract String getSource();

    public abstract String getLabel();

    public abstract String getName();

    public abstract String getTag();

    public abstract String getValue();

    public abstract String getVersion();
}
