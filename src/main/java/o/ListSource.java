/*
 * Exposes the list of CloseListener objects held by an implementation.
 */
package o;

import java.util.List;

public interface ListSource {
    List<CloseListener> getListeners();
}
