/*
 * Filters a list of candidates and reports the listener key it belongs to.
 */
package o;

import java.util.List;

public interface PromptFilter {
    /**
     * Shared default key built around a fresh Object.
     */
    ListenerKey DEFAULT_KEY = ListenerKey.of(new Object());

    ListenerKey getListener();

    List<Candidate> filter(List<Candidate> list);
}
