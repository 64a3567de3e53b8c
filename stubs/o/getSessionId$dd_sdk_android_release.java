/*
 * Stand-in for a Datadog SDK internal under its obfuscated name (o.getSessionId$dd_sdk_android_release:
 * the session handed to a reader; Datadog Android SDK, not served here): only the type the tree's
 * code names (o.RowInfoLoader.Runner).
 */
package o;

public final class getSessionId$dd_sdk_android_release {

    public interface IconCompatParcelizer {
    }
}
