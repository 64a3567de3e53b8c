// Stand-in for the log calls of the obfuscated library copies (Mixpanel's MPLog in o/DecodeFormat), whose
// arguments the obfuscator removed: it logs nothing.
package o;

public final class EncodeStrategy {
    private EncodeStrategy() {}

    public static void write() {}
}
