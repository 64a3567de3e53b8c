/*
 * Registers observers and returns a list of string keys for a given key.
 */
package o;

import java.util.List;

public interface ObserverRegistry {
    List<String> getKeys(String key);

    void addObserver(Observers.Observer observer);
}
