/*
 * Reports the set of integer values that an implementation supports.
 */
package o;

import java.util.Set;

public interface SupportedValues {
    Set<Integer> getSupportedValues();
}
