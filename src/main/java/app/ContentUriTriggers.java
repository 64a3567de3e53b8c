/*
 * Holds a set of content URI triggers, each a URI plus a descendants flag, and gives both the set
 * and each trigger value equality so that holders such as JobConstraints compare by contents.
 */
package app;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class ContentUriTriggers {
    /**
     * HashSet relies on Trigger's equals and hashCode, so adding the same URI with the same flag
     * twice keeps one entry.
     */
    public final Set<Trigger> uriTriggers = new HashSet<>();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContentUriTriggers contentUriTriggers = (ContentUriTriggers) o;
        return uriTriggers.equals(contentUriTriggers.uriTriggers);
    }

    @Override
    public final int hashCode() {
        return uriTriggers.hashCode();
    }

    public static final class Trigger {
        public final Uri uri;
        public final boolean isForDescendants;

        public Trigger(Uri uri, boolean isForDescendants) {
            this.uri = uri;
            this.isForDescendants = isForDescendants;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Trigger trigger = (Trigger) o;
            if (isForDescendants != trigger.isForDescendants) {
                return false;
            }
            return uri.equals(trigger.uri);
        }

        @Override
        public final int hashCode() {
            // Example: for a uri whose hash is h, a descendants trigger hashes to h*31+1 and a
            // plain one to h*31; uri must be non-null here and in equals.
            return (uri.hashCode() * 31) + (isForDescendants ? 1 : 0);
        }
    }
}
