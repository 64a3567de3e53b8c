package app;

/**
 * Checks whether a URL answers, telling its listener on the main thread; keeps a text alongside
 * (what HttpReachabilityChecker implements).
 */
public interface ReachabilityChecker {

    void check(String url, Listener listener);

    void setText(String text);

    String getText();

    boolean hasText();

    /** The outcome of one check: the URL answered 200, or not. */
    interface Listener {
        void onSuccess();

        void onFailure();
    }
}
