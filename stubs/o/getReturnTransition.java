/*
 * Stand-in for a Datadog SDK internal under its obfuscated name (o.getReturnTransition: a holder of
 * the reader that takes a session; Datadog Android SDK, not served here): only the members the
 * tree's code calls (o.RowInfoLoader.Runner).
 */
package o;

public final class getReturnTransition {

    public static final class AudioAttributesCompatParcelizer {
        public SessionWriter read;
    }

    public interface SessionWriter {
        void write(getSessionId$dd_sdk_android_release.IconCompatParcelizer session);
    }
}
