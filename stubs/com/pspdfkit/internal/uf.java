/*
 * Stand-in for PSPDFKit's internal service locator (com.pspdfkit.internal.uf); PSPDFKit is never initialised here (no licence), so it has no context (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public final class uf {
    private uf() {
    }

    /** The licence/feature checks; the stand-in holds no licence. */
    public static i9 j() {
        return i9.NO_LICENSE;
    }

    /** The application context PSPDFKit was initialised with: it never is, so null. */
    public static android.content.Context e() {
        return null;
    }

    /** The thread helper. */
    public static Object u() {
        return new t();
    }

    /** The unique-id source. */
    public static tk v() {
        return new tk();
    }

    /** The analytics client; no analytics listener is ever added here, so events go nowhere. */
    public static Analytics c() {
        return Analytics.INSTANCE;
    }

    public static final class Analytics {
        static final Analytics INSTANCE = new Analytics();

        /** Starts the named event. */
        public Event a(String name) {
            return new Event();
        }
    }

    /** An analytics event being built. */
    public static final class Event {
        public Event a(String key, String value) {
            return this;
        }

        public Event a(String key, int value) {
            return this;
        }

        /** Adds what the event is about. */
        public Event a(Object subject) {
            return this;
        }

        /** Sends the event. */
        public void a() {
        }
    }
}
