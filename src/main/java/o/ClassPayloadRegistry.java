/*
 * Builds a map from a model class to the provider registered for it. The map is filled once, in
 * the constructor, from the given set of registrations, and nothing else in the class writes to
 * it.
 */
package o;

import com.google.firebase.inject.Provider;
import com.google.mlkit.common.model.RemoteModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ClassPayloadRegistry {
    private final Map payloadMap = new HashMap();

    public static class Registration {
        final Class type;
        final Provider payloads;

        public <RemoteT extends RemoteModel> Registration(Class<RemoteT> cls, Provider<? extends RemoteT> provider) {
            this.type = cls;
            this.payloads = provider;
        }
    }

    public ClassPayloadRegistry(Set<Registration> set) {
        for (Registration registration : set) {
            // When two registrations share a class, the one iterated last replaces the earlier
            // one, and the iteration order of a Set is not fixed.
            this.payloadMap.put(registration.type, registration.payloads);
        }
    }
}
