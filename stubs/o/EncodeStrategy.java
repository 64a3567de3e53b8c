// Stand-in for the log calls of the obfuscated library copies (Mixpanel's MPLog in o/DecodeFormat, o/ClickReporter,
// o/GenericViewTarget), whose
// arguments the obfuscator removed: it logs nothing.
package o;

public final class EncodeStrategy {
    private EncodeStrategy() {}

    public static void write() {}

    public static void onInvalidUri() {}

    public static void onActivityNotFound() {}
}
