package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The MPEG-4 descriptor tags a {@link BaseDescriptor} subclass parses.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Descriptor {
    int[] tags();
}
