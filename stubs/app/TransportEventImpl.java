// Stand-in for the AutoValue-generated implementation of app/TransportEvent.java (datatransport's EventInternal,
// copied; its generated AutoValue_EventInternal is package-private in the served transport-runtime and extends the
// served class): the event's values and the builder that app/TransportEvent.toBuilder() fills.
package app;

import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps an event's values in final fields, filled by Builder.build(); it defines no equals,
 * hashCode or toString, so unlike the AutoValue class, events compare by identity.
 */
final class TransportEventImpl extends TransportEvent {
    private final String transportName;
    private final Integer code;
    private final EncodedPayload payload;
    private final long eventTime;
    private final long elapsedTime;
    private final Map<String, String> metadata;

    private TransportEventImpl(String transportName, Integer code, EncodedPayload payload, long eventTime,
                               long elapsedTime, Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventTime = eventTime;
        this.elapsedTime = elapsedTime;
        this.metadata = metadata;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public EncodedPayload getPayload() {
        return payload;
    }

    @Override
    public long getEventTime() {
        return eventTime;
    }

    @Override
    public long getElapsedTime() {
        return elapsedTime;
    }

    @Override
    protected Map<String, String> getMutableMetadata() {
        return metadata;
    }

    static final class Builder extends TransportEvent.Builder {
        String transportName;
        private Integer code;
        private EncodedPayload payload;
        private long eventTime;
        private long elapsedTime;
        private Map<String, String> metadata = new HashMap<>();

        @Override
        public TransportEvent.Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        @Override
        public TransportEvent.Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        @Override
        public TransportEvent.Builder setPayload(EncodedPayload payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public TransportEvent.Builder setEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        @Override
        public TransportEvent.Builder setElapsedTime(long elapsedTime) {
            this.elapsedTime = elapsedTime;
            return this;
        }

        @Override
        protected TransportEvent.Builder setMetadata(Map<String, String> metadata) {
            this.metadata = metadata;
            return this;
        }

        @Override
        protected Map<String, String> getMetadataMap() {
            return metadata;
        }

        /**
         * Checks nothing: AutoValue's build() throws IllegalStateException when a required
         * property was never set, while here an unset one stays null or zero.
         */
        @Override
        public TransportEvent build() {
            return new TransportEventImpl(transportName, code, payload, eventTime, elapsedTime, metadata);
        }
    }
}
