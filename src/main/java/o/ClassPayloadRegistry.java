package o;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps a model class to the provider of its instances.
 */
public class ClassPayloadRegistry {
    private final Map payloadMap = new HashMap();

    public static class Registration {
        final Class type;
        final InstanceProvider payloads;

        public <RemoteT extends DownloadableModel> Registration(Class<RemoteT> cls, InstanceProvider<? extends RemoteT> provider) {
            this.type = cls;
            this.payloads = provider;
        }
    }

    /**
     * If two registrations share a class, the later one in set iteration order replaces the
     * earlier.
     */
    public ClassPayloadRegistry(Set<Registration> set) {
        for (Registration registration : set) {
            this.payloadMap.put(registration.type, registration.payloads);
        }
    }
}
